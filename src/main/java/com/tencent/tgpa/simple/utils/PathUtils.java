/*
 * Resolves the app-specific external files dir through the context kept in AppEnv, giving an empty
 * string instead of null when either is unavailable; ConfigLoader and Logger build their file
 * paths on it.
 */
package com.tencent.tgpa.simple.utils;

import android.content.Context;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The app's external files dir, or "" when there is no context or no external storage.
     */
    public static String getExternalFilesDirPath() {
        Context context = AppEnv.getContext();
        if (context == null) {
            return "";
        }
        File dir = context.getExternalFilesDir(null);
        return dir == null ? "" : dir.getAbsolutePath();
    }
}
