/*
 * Starts an APK download through the system DownloadManager. It returns early with a toast when a
 * download whose local path contains the same base name is already pending or running. When a file
 * of that name already sits in Downloads with the expected MD5, it posts an install event on the
 * apk_install bus instead of downloading. download stores the target path and download id in
 * fields that updateProgress and postInstallEvent read later, so download must run first on the
 * same instance. The expected MD5 is saved to preferences so DownloadBroadcastReceiver can check
 * the finished file against it.
 */
package com.tencent.vesports.business.setting.version.c;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.tga.liveplugin.base.utils.SPUtils;
import com.tencent.vesports.business.setting.version.listener.ProgressListener;
import com.tencent.vesports.business.setting.version.event.InstallEvent;

import java.io.File;
import java.text.DecimalFormat;

public final class DownloadUtil {
    private static String TAG = "DownloadUtil";
    /**
     * Full path of the APK under Downloads; null until download has built it.
     */
    private String apkPath;
    private DecimalFormat decimalFormat = null;
    /**
     * Id returned by enqueue; zero until a download is enqueued, and the only download
     * updateProgress reports on.
     */
    private long downloadId;
    private DownloadManager downloadManager;
    private ProgressListener listener;
    /**
     * Query reused for progress lookups, created on first use; its id filter is replaced on every
     * call.
     */
    private DownloadManager.Query query;

    public final void setListener(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    public final void download(Context context, String url, String md5) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The file name is everything after the last slash, e.g. a path ending in /a/app_2.apk
            // gives app_2.apk, and a URL ending in a slash gives an empty name.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            this.downloadManager = (DownloadManager) context.getSystemService("download");
            DownloadManager.Query statusQuery = new DownloadManager.Query();
            // pending or running downloads
            statusQuery.setFilterByStatus(3);
            Cursor cursor = null;
            try {
                cursor = this.downloadManager.query(statusQuery);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(cursor.getColumnIndex("local_uri"));
                        // Dropping the extension means app_2.apk matches any local path containing
                        // app_2. A name without a dot makes substring throw, which the catch below
                        // swallows, and the method goes on to the next step.
                        String baseName = fileName.substring(0, fileName.lastIndexOf("."));
                        if (string != null && string.contains(baseName)) {
                            // Shows a short toast and returns without enqueueing anything.
                            Toast.makeText(context,
                                    "\u5df2\u5b58\u5728\u76f8\u540c\u4e0b\u8f7d\u4efb\u52a1\uff0c\u53ef\u5728\u901a\u77e5\u680f\u67e5\u770b",
                                    0).show();
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // ignored, the download goes on
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // successful or failed downloads
            statusQuery.setFilterByStatus(20);
            Cursor doneCursor = null;
            try {
                doneCursor = this.downloadManager.query(statusQuery);
                if (doneCursor != null) {
                    while (doneCursor.moveToNext()) {
                        String string2 = doneCursor.getString(doneCursor.getColumnIndex("local_uri"));
                        if (string2 != null && !string2.contains(fileName)) {
                        }
                    }
                }
            } catch (Exception e) {
                // ignored, the download goes on
            } finally {
                if (doneCursor != null) {
                    doneCursor.close();
                }
            }
            StringBuilder sb = new StringBuilder();
            // The MD5 check below looks at this path, and the request later saves under the same
            // Downloads file name.
            sb.append(Environment.getExternalStorageDirectory().toString());
            sb.append(File.separator);
            sb.append(Environment.DIRECTORY_DOWNLOADS);
            sb.append(File.separator);
            sb.append(fileName);
            this.apkPath = sb.toString();
            File file = new File(this.apkPath);
            // Downloads again when the file is missing, no MD5 was given, or the hash differs.
            // computeMd5 returns null for a missing file and an empty string on a read error, and
            // neither equals a non-empty md5. Only an existing file with an equal hash skips to
            // the install event.
            if (!file.exists() || TextUtils.isEmpty(md5) || !md5.equals(FileMd5Util.computeMd5(file))) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // Visibility 1 keeps the system notification shown while running and after
                // completion.
                request.setNotificationVisibility(1);
                request.setMimeType("application/vnd.android.package-archive");
                request.allowScanningByMediaScanner();
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!externalStoragePublicDirectory.exists() || !externalStoragePublicDirectory.isDirectory()) {
                    externalStoragePublicDirectory.mkdirs();
                }
                // Deletes any existing file of that name so the new download can be saved under
                // the name apkPath points to.
                if (file.exists()) {
                    file.delete();
                }
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                this.downloadId = this.downloadManager.enqueue(request);
                // onFinish fires as soon as the request is enqueued, not when the download
                // completes; completion is handled by DownloadBroadcastReceiver.
                if (this.listener != null) {
                    this.listener.onFinish();
                }
                // The receiver compares the finished file against this stored hash; if md5 is
                // empty, the receiver's non-empty check fails and it posts nothing.
                SPUtils.saveString(context, "md5", md5, false);
                return;
            }
            LiveEventBus.get("apk_install", InstallEvent.class).post(new InstallEvent(this.apkPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void postInstallEvent() {
        // Uses the path stored by the most recent download call, which is null before any such
        // call.
        LiveEventBus.get("apk_install", InstallEvent.class).post(new InstallEvent(this.apkPath));
    }

    public final void updateProgress() {
        try {
            // Holds bytes so far, total size and status, in that order.
            int[] progressInfo = queryProgress(this.downloadId);
            // Float division never throws: 512 of 2048 gives 0.25, a missing row gives -1/-1 =
            // 1.0, and an unknown total of -1 gives a negative or zero value.
            float progress = ((float) progressInfo[0]) / ((float) progressInfo[1]);
            if (this.decimalFormat == null) {
                this.decimalFormat = new DecimalFormat("0.00");
            }
            // Rounds to two decimals by formatting and reparsing, e.g. 0.3333 becomes 0.33. A
            // positive count over a zero total gives infinity, which formats to a symbol
            // parseFloat rejects, so the catch skips the listener.
            float rounded = Float.parseFloat(this.decimalFormat.format((double) progress));
            if (this.listener != null) {
                this.listener.onProgress(rounded, progressInfo[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int[] queryProgress(long id) {
        // Defaults are -1 bytes, -1 total and status 0. They are returned when no row matches or
        // the query fails.
        int[] result = {-1, -1, 0};
        if (this.query == null) {
            this.query = new DownloadManager.Query();
        }
        this.query.setFilterById(new long[]{id});
        Cursor cursor = null;
        try {
            // downloadManager is only set by download. Before that, this call throws a null
            // pointer exception, which is printed, and the defaults are returned.
            cursor = this.downloadManager.query(this.query);
            if (cursor != null && cursor.moveToFirst()) {
                result[0] = cursor.getInt(cursor.getColumnIndexOrThrow("bytes_so_far"));
                result[1] = cursor.getInt(cursor.getColumnIndexOrThrow("total_size"));
                result[2] = cursor.getInt(cursor.getColumnIndex("status"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
