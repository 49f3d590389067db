/*
 * One static helper whose boolean is false for a null, missing or undeletable file; callers may
 * ignore that result.
 */
package com.webank.facelight.tools.util;

import java.io.File;

/**
 * File chores of the verification: removing a recorded video.
 */
public final class FileHelper {
    private FileHelper() {
    }

    /** Deletes the file at path; a null or missing path is ignored. */
    public static boolean delete(String path) {
        // The short-circuit keeps a null path from reaching the File constructor.
        return path != null && new File(path).delete();
    }
}
