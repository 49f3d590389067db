/*
 * Holds one optional public key, set through setPublicKey, that encrypt reads on every call.
 */
package com.tencent.mtt.log.util;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * Encrypts a log file's own key for the file's first line, with the RSA public key the host hands
 * in. This build embeds no key and the app hands in none, so until one is set the file key is
 * written as plain hex.
 */
public final class KeyEncryptor {

    private static volatile PublicKey publicKey;

    public static void setPublicKey(PublicKey key) {
        publicKey = key;
    }

    public static String encrypt(byte[] fileKey) throws GeneralSecurityException {
        // The field is read once into a local, so a concurrent setPublicKey cannot change the key
        // between the null check and its use.
        PublicKey key = publicKey;
        if (key == null) {
            return HexUtils.toHexString(fileKey);
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // With PKCS#1 padding the ciphertext is as long as the modulus, so a 2048-bit key gives
        // 256 bytes before hex encoding.
        return HexUtils.toHexString(cipher.doFinal(fileKey));
    }
}
