/*
 * Produces a new random key string on each call from a fresh SecureRandom; nothing is cached or
 * kept between calls.
 */
package com.webank.facelight.tools.crypto;

import java.security.SecureRandom;

/**
 * Makes the client's AES key: 16 random letters and digits (AES-128 as bytes).
 */
public final class KeyGenerator {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private KeyGenerator() {
    }

    public static String generateKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder(16);
        // Each of the 16 positions is drawn uniformly from the 62 symbols, about 5.95 bits each,
        // so about 95 bits in total.
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return key.toString();
    }
}
