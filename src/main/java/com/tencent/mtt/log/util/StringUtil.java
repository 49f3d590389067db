/*
 * Provides small string helpers: null-tolerant emptiness and substring checks, replacement applied
 * in sequence, UTF-8 URL encoding, and random key generation from one shared SecureRandom.
 */
package com.tencent.mtt.log.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;

public final class StringUtil {

    private static final String KEY_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyString(String s) {
        return isEmpty(s);
    }

    public static boolean containsAny(String s, String[] parts) {
        if (s == null || parts == null) {
            return false;
        }
        for (String part : parts) {
            // An empty part matches every s, since contains("") is true; null parts are skipped.
            if (part != null && s.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces every occurrence of each search string with the replacement.
     */
    public static String replaceEach(String text, String[] searches, String replacement) {
        if (isEmpty(text) || searches == null) {
            return text;
        }
        for (String search : searches) {
            if (!isEmpty(search)) {
                // Replacements run one after another on the updated text, so "ab" with searches
                // {"a", "bb"} and replacement "b" ends as "b"; a null replacement throws
                // NullPointerException.
                text = text.replace(search, replacement);
            }
        }
        return text;
    }

    /**
     * URL-encodes s as UTF-8; null gives "".
     */
    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            // URLEncoder turns a space into '+' and ';' into %3B.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * A new random 8-character key for one log file (DesUtil).
     */
    public static String generateKey() {
        StringBuilder sb = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            // Each of the 8 characters is one of 62, giving 62^8, about 2.2e14, keys; all are
            // ASCII, so the key encodes to exactly the 8 bytes that DESKeySpec reads.
            sb.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }
}
