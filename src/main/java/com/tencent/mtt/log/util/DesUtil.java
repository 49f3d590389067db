/*
 * Encrypts bytes with DES under a key the caller supplies and returns the ciphertext.
 */
package com.tencent.mtt.log.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesUtil {

    /**
     * DES (ECB, PKCS5 padding) with the first 8 bytes of key.
     */
    public static byte[] encrypt(byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec throws InvalidKeyException for a key shorter than 8 bytes; padding adds 1 to
        // 8 bytes, so 10 bytes of data give 16.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
        return cipher.doFinal(data);
    }
}
