/*
 * Handles the system's download-complete broadcast. It looks up the finished download by id, turns
 * its local URI into a file path and hashes that file with FileMd5Util. Only when the hash equals
 * the non-empty MD5 saved by DownloadUtil does it post an install event with the path on the
 * apk_install bus and stop DownloadService. Other completed downloads, and files that fail the
 * check, are ignored.
 */
package com.tencent.vesports.business.setting.version.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.tga.liveplugin.base.utils.SPUtils;
import com.tencent.vesports.business.setting.version.event.InstallEvent;
import com.tencent.vesports.business.setting.version.c.FileMd5Util;
import com.tencent.vesports.business.setting.version.service.DownloadService;

import java.io.File;

public class DownloadBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
        if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
            DownloadManager.Query query = new DownloadManager.Query();
            // The id comes from the broadcast extra; a missing extra falls back to 0.
            query.setFilterById(new long[]{intent.getLongExtra("extra_download_id", 0)});
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(query);
                // If query returned null, moveToFirst throws, and the Exception branch below
                // prints the error.
                if (cursor.moveToFirst()) {
                    String string = cursor.getString(cursor.getColumnIndex("local_uri"));
                    if (string != null) {
                        String replace = string.replace("file://", "");
                        String computeMd5 = FileMd5Util.computeMd5(new File(replace));
                        String string2 = SPUtils.getString(context, "md5", "", false);
                        // Both values must be non-empty, so a failed hash (empty string) or a
                        // missing stored value (default empty) never matches.
                        if (!TextUtils.isEmpty(computeMd5) && !TextUtils.isEmpty(string2) && string2.equals(computeMd5)) {
                            LiveEventBus.get("apk_install", InstallEvent.class).post(new InstallEvent(replace));
                            context.stopService(new Intent(context, DownloadService.class));
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
    }
}
