/*
 * Compresses data two ways. compressString gzips a string into a byte array in memory. zipFiles
 * writes a zip archive to disk, and walks folders recursively through addEntry so that each file
 * becomes an entry named by its path below the top-level item it was found under.
 */
package com.tencent.mtt.log.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtil {

    /**
     * GZIP of the UTF-8 text, or null if compressing fails.
     */
    public static byte[] compressString(String text) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bytes);
            gzip.write(text.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so the byte array is taken only after
            // this call.
            gzip.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the files, and folders with their contents, into one zip archive at zipPath. Null
     * entries are skipped.
     */
    public static void zipFiles(File[] files, String zipPath) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath));
        try {
            for (File file : files) {
                if (file != null && file.exists()) {
                    // Top-level items use their bare name, so two inputs with the same name clash:
                    // ZipOutputStream rejects a second entry of one name with a ZipException.
                    addEntry(zip, file, file.getName());
                }
            }
        } finally {
            // Closing in finally runs even when a read fails midway, so a partial archive is left
            // at zipPath before the exception propagates.
            zip.close();
        }
    }

    private static void addEntry(ZipOutputStream zip, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Names join with '/': for example, folder logs holding a.txt becomes
                    // logs/a.txt. A folder with no files adds no entry at all.
                    addEntry(zip, child, name + "/" + child.getName());
                }
            }
            return;
        }
        zip.putNextEntry(new ZipEntry(name));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zip.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        zip.closeEntry();
    }
}
