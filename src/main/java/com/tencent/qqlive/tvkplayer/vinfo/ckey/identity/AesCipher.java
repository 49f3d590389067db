/*
 * Encrypts and decrypts byte arrays with AES in CBC mode using a 16-character key built by
 * deriveKey, whose bytes also serve as the IV. Every failure, including a key of the wrong length
 * or any thrown exception, comes back as null rather than an exception, so callers must check for
 * null.
 */
package com.tencent.qqlive.tvkplayer.vinfo.ckey.identity;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * VShield AES-CBC Cipher
 * Used by DeviceIdStore for local storage encryption
 */
public final class AesCipher {

    /**
     * Encrypt data using AES-CBC with PKCS5 padding
     */
    public static byte[] encrypt(byte[] plainData) {
        try {
            String keyStr = deriveKey();
            if (plainData == null) {
                return null;
            }
            // AES-128 needs exactly 16 key bytes, so a key of any other length is rejected with
            // null before any cipher is built.
            if (keyStr.length() != 16) {
                return null;
            }

            SecretKeySpec keySpec = new SecretKeySpec(keyStr.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is the same bytes as the key, so encrypt and decrypt agree without storing an
            // IV next to the ciphertext.
            IvParameterSpec ivSpec = new IvParameterSpec(keyStr.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(plainData);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Decrypt data using AES-CBC with PKCS5 padding
     */
    public static byte[] decrypt(byte[] encryptedData) {
        try {
            String keyStr = deriveKey();
            if (keyStr.length() != 16) {
                return null;
            }

            SecretKeySpec keySpec = new SecretKeySpec(keyStr.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(keyStr.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // Ciphertext with a length that is not a multiple of 16, or with bad padding, throws
            // here, and the catch turns that into null.
            return cipher.doFinal(encryptedData);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Derive the 16-byte AES key by XOR with a repeating 11-byte mask
     */
    private static String deriveKey() {
        byte[] derivedKey = {};
        byte[] mask = {};
        // Each of the 16 key positions is XORed with a mask that repeats every 11 bytes, so
        // positions 0 and 11 both use mask[0], and positions 4 and 15 both use mask[4].
        for (int i = 0; i < 16; i++) {
            derivedKey[i] = (byte) (derivedKey[i] ^ mask[i % 11]);
        }
        return new String(derivedKey);
    }
}
