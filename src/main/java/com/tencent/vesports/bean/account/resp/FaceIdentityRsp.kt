/*
 * Groups four read-only strings into one value; equality and copy compare or carry all four.
 */
package com.tencent.vesports.bean.account.resp

data class FaceIdentityRsp(
    val face_id: String,
    val nonce: String,
    val order_no: String,
    val sign: String,
) {
    override fun toString(): String {
        return "FaceIdentityRsp(face_id=$face_id, nonce=$nonce, order_no=$order_no, sign=$sign)"
    }
}
