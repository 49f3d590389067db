/*
 * Static helpers that read device state through Android system services and wrap a symmetric key
 * for the server. getImei and getSt return an empty string instead of null when a service,
 * permission or network is absent, so callers can concatenate the results directly. encryptKey
 * parses the public key again on every call, with no caching, and wraps the given bytes with RSA
 * PKCS#1 v1.5 padding; any parsing or cipher failure reaches the caller as a checked exception.
 */
package com.webank.facelight.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Device facts for the device info string, and the encryption of the client key for the server.
 */
public final class DeviceInfoUtil {
    /**
     * The server's RSA public key (Base64 X.509). No real key is kept here: it is read from the system
     * property vesports.face.public_key (given with the face server's address), and encryptKey fails
     * without it.
     */
    private static String serverPublicKey() {
        return System.getProperty("vesports.face.public_key", "");
    }

    /**
     * Private constructor, since every member of the class is static.
     */
    private DeviceInfoUtil() {
    }

    /** The device id, or "" when the system does not give it (no permission, newer Android). */
    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null service, as on devices without telephony, gives the same empty result as a
            // null id.
            String id = manager == null ? null : manager.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The network the device is on ("WIFI", "MOBILE" …), "" when none. */
    @SuppressWarnings("deprecation")
    public static String getSt(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    /** RSA-encrypts the key with the server's public key; Base64 of the result. */
    public static String encryptKey(byte[] key) throws Exception {
        // The key text is read as Base64 without line breaks and must hold an X.509
        // SubjectPublicKeyInfo; a malformed value throws here, before the cipher is created.
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(serverPublicKey(), Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 limits the input to the modulus size minus 11 bytes, e.g. 245 bytes for a
        // 2048-bit key, so a 16-byte AES key fits; the output is one unbroken Base64 line.
        return Base64.encodeToString(cipher.doFinal(key), Base64.NO_WRAP);
    }
}
