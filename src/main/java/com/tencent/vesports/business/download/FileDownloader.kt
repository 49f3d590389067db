/*
 * Downloads a URL on the IO scheduler, streams the response body into the app's external files
 * directory, and reports the written path to an optional callback. downloadFile builds the request
 * through DownloadProxy, writes the body inside flatMap with writeStreamToFile, and routes the
 * resulting path through ResponseTransformer to a DownloadCallback. The callback gets an empty
 * path both when writing fails and when the stream errors, so callers must check for an empty path
 * to detect failure. One shared instance is created lazily.
 */
package com.tencent.vesports.business.download

import android.content.Context
import android.text.TextUtils
import com.tencent.vesports.business.setting.version.c.FileUtils
import com.tencent.vesports.logger.logD
import com.tencent.vesports.business.download.proxy.DownloadProxy
import com.tencent.vesports.url.ResponseTransformer
import com.tencent.vesports.url.ApiClient
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class FileDownloader {
    companion object {

        /**
         * SYNCHRONIZED ensures only one instance is built even if several threads touch it first
         * at the same time.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileDownloader() }

        /**
         * 写文件
         *
         * @param response 服务端返回的responseBody
         * @param filePath 写入的文件路径(完整路径)
         * @return true - 写入成功 ,false 写入失败
         */
        @Suppress("LocalVariableName")
        private fun writeStreamToFile(response: ResponseBody, filePath: String): Boolean {
            var success = false
            try {
                val f = File(filePath)
                // If the file cannot be created, nothing is written and false is returned.
                if (FileUtils.createFile(f)) {
                    response.contentLength()
                    val resBodyStream: InputStream? = response.byteStream()
                    var fStream: OutputStream? = null
                    // Copies the body in 8 KB chunks, writing only the number of bytes each read
                    // returned.
                    val fileReader = ByteArray(8192)
                    try {
                        fStream = FileOutputStream(f)
                        while (true) {
                            val read = resBodyStream?.read(fileReader)
                            // read returns -1 at the end of the stream, which ends the copy.
                            if (read == -1) {
                                break
                            }
                            if (read != null) {
                                fStream.write(fileReader, 0, read)
                            }
                        }
                        fStream.flush()
                        success = true
                    } catch (e: IOException) {
                        e.printStackTrace()
                        success = false
                    } finally {
                        // Both streams are closed whether the copy succeeded or threw an
                        // IOException.
                        resBodyStream?.close()
                        fStream?.close()
                    }
                }
            } catch (e: Exception) {
                // Catches failures outside the copy loop, such as those from file creation, and
                // reports false.
                e.printStackTrace()
                success = false
            }
            return success
        }
    }

    /**
     * callback receives the saved path on success, or an empty path on failure.
     */
    fun downloadFile(
        context: Context,
        url: String,
        fileName: String,
        callback: ((String) -> Unit)?
    ) {
        val observable = ApiClient.instance.create(DownloadProxy::class.java)
            .downloadFileWithDynamicUrlSync(url)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .flatMap {
                // For example, fileName "a.apk" gives the directory path followed by "/a.apk".
                var filePath = context.getExternalFilesDir("")?.path + "/" + fileName
                if (TextUtils.isEmpty(fileName)) {
                    // With no file name, everything from the URL's first "/" onward is appended
                    // directly to the directory path.
                    filePath = context.getExternalFilesDir("")?.path + url.substring(url.indexOf("/"))
                }
                val responseSuc = writeStreamToFile(it, filePath)
                logD(this, "writeFileToSDCard file=$filePath; =>$responseSuc")
                // The failure case is emitted as an empty path rather than an error, so it reaches
                // onNext like a success.
                if (responseSuc) {
                    Observable.just(filePath)
                } else {
                    Observable.just("")
                }
            }
        ResponseTransformer.transform(observable)
            .subscribe(DownloadCallback(callback))
    }

    /**
     * Adapts the stream to the callback so the caller gets exactly one call: the path on success,
     * or an empty path on error.
     */
    class DownloadCallback(private val callback: ((String) -> Unit)?) : DisposableObserver<String>() {

        override fun onNext(path: String) {
            callback?.invoke(path)
        }

        override fun onError(throwable: Throwable) {
            throwable.printStackTrace()
            logD(this, "onError")
            // An error is reported the same way as a write failure, so the callback cannot tell
            // the two apart.
            callback?.invoke("")
        }

        override fun onComplete() {
            logD(this, "onComplete")
        }

    }
}
