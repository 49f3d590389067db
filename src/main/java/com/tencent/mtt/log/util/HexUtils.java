/*
 * Turns a byte array into uppercase hexadecimal text, two characters per byte, building each digit
 * by hand from ASCII codes.
 */
package com.tencent.mtt.log.util;

/**
 * 16进制转换
 *
 */
public final class HexUtils {
    public static String toHexString(byte[] b) {

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            int v = b[i];
            // Adding 256 maps a signed byte to 0..255, so -1 becomes 255 and prints as FF.
            if (v < 0) {
                v += 256;
            }

            int v2 = v / 16;
            int v3 = v;
            if (v2 > 0) {
                v3 -= 16 * v2;
            }
            // A nibble above 9 becomes 'A'..'F' (65 is 'A'), otherwise '0'..'9' (48 is '0'); 26
            // splits into 1 and 10, giving 1A.
            if (v2 > 9) {
                v2 -= 10;
                v2 += 65;
            } else {
                v2 += 48;
            }
            char c = (char) v2;
            if (v3 > 9) {
                v3 -= 10;
                v3 += 65;
            } else {
                v3 += 48;
            }
            char c2 = (char) v3;

            String s5 = "";
            s5 += Character.valueOf(c).toString();
            buffer.append(s5 += Character.valueOf(c2).toString());
        }
        return buffer.toString();

    }
}
