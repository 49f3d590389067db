/*
 * Parcelable carrier for a user's avatar url, nick name and auth flag, passed to GameBindDialog in
 * its arguments. writeToParcel and CREATOR must use the same order: two strings, then a presence
 * int, then auth if it is present.
 */
package com.tencent.vesports.business.identityAuthen.gamebinding.dialog

import android.os.Parcel
import android.os.Parcelable

data class User(
    val url: String?,
    val nickName: String?,
    val auth: Int?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(nickName)
        // 先写入是否存在的标记，再写入值
        if (auth != null) {
            parcel.writeInt(1)
            parcel.writeInt(auth)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // For auth 2 the parcel holds 1 then 2, and this reads 2. For null it holds only
                // 0, and auth is read as null.
                return User(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
