/*
 * Creates an empty file along with any missing parent directories. Returns true when the file
 * already exists or was created, and false on any exception.
 */
package com.tencent.vesports.business.setting.version.c;

import com.tencent.mtt.log.api.LogSdk;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    private static String TAG = "FileUtils";

    public static boolean createFile(File file) throws IOException {
        try {
            if (file.exists()) {
                return true;
            }
            File parentFile = file.getParentFile();
            // mkdirs also returns false when the parent already exists, so this log alone does not
            // mean failure, and creation still goes ahead. A path with no parent makes
            // getParentFile return null, and the resulting exception returns false.
            if (!parentFile.mkdirs()) {
                LogSdk.logError("Algorithm", "FileUtils unCompress mkdirs fail . create :" + parentFile.getAbsolutePath());
            }
            return file.createNewFile();
        } catch (Exception e) {
            LogSdk.logError(TAG, "create err:" + e.getMessage());
            return false;
        }
    }
}
