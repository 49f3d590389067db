/*
 * Derives each id by hashing the text kind:androidId:packageName with SHA-256 and writing the
 * 32-byte digest as lowercase hex. The three public getters differ only in the kind label, so they
 * give unrelated values for the same device. Both inputs come from AppEnv, which reads them
 * lazily; without a context both are empty, and every device then gets the same id for a given
 * kind.
 */
package com.tencent.tgpa.simple.gradish;

import com.tencent.tgpa.simple.utils.AppEnv;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Device ids as 64 hex chars: SHA-256 of a kind label, the ANDROID_ID and the package name. The
 * same device and app always give the same ids.
 */
public final class GradishWrapper {

    private GradishWrapper() {
    }

    /** The XID. */
    public static String getCommonUniqueID2WithoutFlag() {
        return deviceHash("xid");
    }

    /** The UID. */
    public static String getCommonUniqueIDWithoutFlag() {
        return deviceHash("uid");
    }

    public static String getDebugID() {
        return deviceHash("debugid");
    }

    private static String deviceHash(String kind) {
        // For kind "xid", ANDROID_ID "a1" and package "p", the hashed text is "xid:a1:p".
        String input = kind + ":" + AppEnv.getAndroidId() + ":" + AppEnv.getPackageName();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x formats a byte as its unsigned value in two digits, so -1 gives "ff" and 10
                // gives "0a", keeping the result at 64 chars.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
