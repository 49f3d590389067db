/*
 * Checks a path on disk, treating a null or empty path as absent without touching the file system.
 */
package com.tencent.tgpa.simple.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
