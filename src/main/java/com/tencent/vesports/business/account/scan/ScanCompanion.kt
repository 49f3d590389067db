/*
 * Holds the appid values handleScanResult dispatches on and the album request code.
 */
package com.tencent.vesports.business.account.scan

class ScanCompanion {
    companion object {
        const val WEB_LOGIN = "weblogin"
        const val FACE_RECOGNITION = "face_recognition"
        const val OPEN_WEBVIEW = "open_webview"
        const val REQUEST_CODE_PICK_CAMERA_ALBUM = 0x10f7
    }
}
