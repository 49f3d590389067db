/*
 * Process-wide singleton holding the client AES key. setKey must run before decrypt, because
 * building the key spec from a null key throws. decrypt Base64-decodes the text, decrypts it with
 * AES-ECB and PKCS5 padding, then maps the UTF-8 JSON onto the requested class; a failure at any
 * step goes to the caller.
 */
package com.webank.facelight.tools.crypto;

import android.util.Base64;

import com.webank.mbank.json.JsonCodec;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the client's AES key, one per process, and reads the server's answers encrypted with it
 * (Base64 of AES over JSON).
 */
public final class CryptoManager {
    private static final CryptoManager INSTANCE = new CryptoManager();

    private byte[] key;

    private CryptoManager() {
    }

    public static CryptoManager getInstance() {
        return INSTANCE;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public <T> T decrypt(String enMsg, Class<T> type) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] json = cipher.doFinal(Base64.decode(enMsg, Base64.NO_WRAP));
        return new JsonCodec().fromJson(new String(json, StandardCharsets.UTF_8), type);
    }
}
