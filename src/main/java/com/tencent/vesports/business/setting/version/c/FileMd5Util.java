/*
 * Computes a Base64-encoded MD5 digest of a file. The file is memory-mapped read-only in chunks of
 * at most Integer.MAX_VALUE bytes, and each mapped buffer is fed to MessageDigest in file order.
 * The chunk array and its count live in static fields that each call overwrites. A missing path or
 * a directory returns null, and any failure while mapping or hashing returns an empty string, so
 * callers comparing against a stored hash see both as a mismatch.
 */
package com.tencent.vesports.business.setting.version.c;

import com.tencent.tga.net.mina.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileMd5Util {
    private static MappedByteBuffer[] mappedBufferArr;
    private static int size;

    public static String computeMd5(File file) {
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            FileChannel channel = fileInputStream.getChannel();
            long fileSize = channel.size();
            long offset = 0;
            long chunkSize = 2147483647L;
            // the file is mapped in chunks of at most Integer.MAX_VALUE bytes
            size = (int) Math.ceil(((double) fileSize) / 2.147483647E9d);
            mappedBufferArr = new MappedByteBuffer[size];
            int index = 0;
            while (true) {
                int count = size;
                if (index >= count) {
                    break;
                }
                long remaining = fileSize - offset;
                // Only the last chunk is shorter: with 3,000,000,000 bytes, the first maps
                // 2,147,483,647 and the second the remaining 852,516,353.
                if (remaining < 2147483647L) {
                    chunkSize = remaining;
                }
                mappedBufferArr[index] = channel.map(FileChannel.MapMode.READ_ONLY, offset, chunkSize);
                offset += chunkSize;
                index++;
            }
            MessageDigest instance = MessageDigest.getInstance("MD5");
            for (int i = 0; i < size; i++) {
                // update reads each buffer from its position to its limit, so the digest covers
                // the chunks in the order they were mapped.
                instance.update(mappedBufferArr[i]);
            }
            fileInputStream.close();
            return new String(Base64.encodeBase64(instance.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
