/*
 * File system helpers for the log library: locating external storage with fallbacks, creating
 * subdirectories, and copying, moving, sizing and deleting files or whole trees. Most methods
 * absorb bad input by logging or returning early, while deleteFile and copyFilesToDir report I/O
 * failure by throwing. Deletion comes in two forms: deleteRecursive ignores every failure, whereas
 * deleteFile, with its helper clearDirectory, throws once all of a directory's children have been
 * attempted.
 */
package com.tencent.mtt.log.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.mtt.log.internal.logging.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 文件操作相关的帮助方法
 *
 */

public final class FileUtils {

    /**
     * Falls back to <external storage root>/Android/data/<package>/files when the context reports
     * no external files dir; the result is null if the storage root is unknown too.
     */
    public static File getExternalFilesDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            return externalFilesDir;
        }
        // fall back to the app directory under the external storage root
        return ensureSubDir(getExternalStorageRoot(), "/Android/data/" + context.getPackageName() + "/files");
    }

    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File ensureSubDir(File parent, String subDir) {
        File dir = null;
        // Returns null for a null parent or an empty subDir. The mkdirs result is not checked, so
        // the returned File may name a directory that was not created.
        if (parent != null && subDir != null && subDir.length() != 0) {
            dir = new File(parent, subDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return dir;
    }

    public static boolean isChildOf(File parent, File dir) {
        boolean isChild = false;
        if (parent != null && dir != null) {
            // Only a direct child matches, because dir's parent path is compared to parent's
            // absolute path. This gives true for /a and /a/b but false for /a/b/c, and a relative
            // dir path does not match an absolute parent.
            String dirParent = dir.getParent();
            String parentPath = parent.getAbsolutePath();
            isChild = TextUtils.equals(dirParent, parentPath);
        }
        return isChild;
    }

    public static boolean isSdCardAvailable() {
        boolean result = false;
        try {
            // The first check is the storage state string. If it is not mounted, an existing
            // storage root directory also counts as available, and any Throwable in that second
            // check gives false.
            result = "mounted".equals(Environment.getExternalStorageState());
        } catch (Throwable th) {
            try {
                Logger.error("LOGSDK_FileUtil", "hasSDcard", th);
                result = false;
            } catch (Throwable e1) {
                e1.printStackTrace();
                return false;
            }
        }
        try {
            if (!result) {
                File path = FileUtils.getExternalStorageRoot();
                if (path != null && path.exists()) {
                    result = true;
                }
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
            return false;
        }
        return result;
    }

    public static File getExternalStorageRoot() {
        File root = null;
        try {
            // Only when the platform call throws are two fixed mount paths tried in order; if
            // neither exists, the result is null.
            root = Environment.getExternalStorageDirectory();
        } catch (Exception e) {
            e.printStackTrace();
            root = new File("/mnt/sdcard");
            if (root != null && root.exists()) {
                return root;
            }

            root = new File("/storage/sdcard0");
            if (root != null && root.exists()) {
                return root;
            }

            root = null;
        }

        return root;
    }

    public static void deleteRecursive(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; ++i) {
                        // Children are deleted first because File.delete fails on a non-empty
                        // directory; every failure is ignored.
                        deleteRecursive(files[i]);
                    }
                }
            }
            file.delete();
        }
    }

    public static void deleteFile(File file) throws IOException {
        if (file == null) {
            return;
        }

        if (file.isDirectory()) {
            clearDirectory(file);
        }
        // Existence is sampled before deleting, so a failed delete is reported as
        // FileNotFoundException for a missing file and as IOException otherwise.
        boolean exists = file.exists();
        if (!file.delete()) {
            if (!exists) {
                throw new FileNotFoundException("File does not exist: " + file);
            } else {
                String message = "Unable to delete file: " + file;
                throw new IOException(message);
            }
        }
    }

    private static void clearDirectory(File directory) throws IOException {
        if (directory == null) {
            return;
        }
        if (!directory.exists()) {
            String message = directory + " does not exist";
            throw new IllegalArgumentException(message);
        } else if (!directory.isDirectory()) {
            String message = directory + " is not a directory";
            throw new IllegalArgumentException(message);
        } else {
            IOException exception = null;

            File[] files = null;

            try {
                files = directory.listFiles();
            } catch (Error err) {
                err.printStackTrace();
                files = null;
            }
            if (files != null) {
                int count = files.length;
                // Every child is attempted even after a failure; only the last IOException is
                // kept, and it is thrown once the loop ends.
                for (int i = 0; i < count; ++i) {
                    File file = files[i];

                    try {
                        deleteFile(file);
                    } catch (IOException ex) {
                        exception = ex;
                    }
                }

                if (exception != null) {
                    throw exception;
                }
            } else {
                // A null listing means the directory could not be read, which is reported as
                // IOException.
                throw new IOException("Failed to list contents of " + directory);
            }
        }
    }

    public static void copyFilesToDir(File destDir, List fileList) throws IOException {
        if (destDir == null || !destDir.exists()) {
            Logger.error("LOGSDK_FileUtil", "copyFilesToDir, destDir invalid");
            return;
        }

        if (CollectionUtils.isEmptyCollection(fileList)) {
            Logger.error("LOGSDK_FileUtil", "copyFilesToDir, file list is empty");
            return;
        }
        // Null or missing files are skipped with a log line, but an IOException while copying one
        // file stops the rest and reaches the caller.
        for (Object item : fileList) {
            File file = (File) item;
            if (file == null || !file.exists()) {
                Logger.error("LOGSDK_FileUtil", "copyFileToDir, file invalid");
                continue;
            }
            // The copy keeps the source name, so a same-named file already in destDir is
            // overwritten.
            copyFile(file, new File(destDir, file.getName()));
        }
    }

    public static void moveFilesToDir(File destDir, File[] filesToBeDeleted) {
        if (destDir == null || filesToBeDeleted == null || filesToBeDeleted.length == 0) {
            return;
        }
        for (File file : filesToBeDeleted) {
            moveFileToDir(destDir, file);
        }
    }

    public static void moveListToDir(File destDir, List filesToBeDeleted) {
        // Unlike moveFilesToDir, this variant also requires destDir to exist.
        if (destDir == null || !destDir.exists() || CollectionUtils.isEmptyCollection(filesToBeDeleted)) {
            return;
        }
        for (Object item : filesToBeDeleted) {
            File file = (File) item;
            moveFileToDir(destDir, file);
        }
    }

    public static long getFileSize(File file) {
        long fileSize = 0L;
        if (file == null) {
            return 0L;
        }
        // Directories are summed recursively; an unreadable directory contributes 0, as does a
        // null file.
        if (!file.isDirectory()) {
            fileSize = file.length();
        } else {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File file1 : files) {
                    fileSize += getFileSize(file1);
                }
            }
        }
        return fileSize;
    }

    private static void copyFile(File srcFile, File destFile) throws IOException {
        InputStream ins = null;
        OutputStream os = null;
        try {
            ins = new FileInputStream(srcFile);
            os = new FileOutputStream(destFile);
            byte[] bytes = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
            // bytes is written as it is read.
            while ((len = ins.read(bytes)) > 0) {
                os.write(bytes, 0, len);
            }
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            if (null != ins) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void moveFileToDir(File destDir, File srcFile) {
        if (srcFile == null || destDir == null) {
            Logger.error("LOGSDK_FileUtil", "moveFileToDir, destDir or file is null");
            return;
        }
        String newPath = destDir.getAbsoluteFile() + File.separator + srcFile.getName();
        File destFile = new File(newPath);
        // An existing destination only adds a warning; the rename is still attempted.
        if (destFile.exists()) {
            Logger.warn("LOGSDK_FileUtil", "moveFileToDir, destFile already exist: " + destFile.getAbsolutePath());
        }
        try {
            srcFile.renameTo(destFile);
            Logger.debug("LOGSDK_FileUtil", "moveFileToDir, new path: " + newPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
