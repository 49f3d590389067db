/*
 * Produces small random values from a SHA1PRNG SecureRandom that each method obtains anew. If
 * obtaining or using it throws, the trace is printed and the method returns its default, 0 or an
 * empty string.
 */
package com.webank.normal.log.util;

import java.security.SecureRandom;

public final class RandomUtil {


    /**
     * 获取 0 到 5 之间的随机数
     */
    public static int nextSmallInt() {

        int result = 0;

        try {
            SecureRandom rand = SecureRandom.getInstance("SHA1PRNG");
            // nextInt(6) yields 0 to 5 inclusive; on failure the method also returns 0, which a
            // caller cannot tell apart from a real draw.
            result = rand.nextInt(6);

        } catch (Exception ex) {
            ex.printStackTrace();
        } // end try-catch

        return result;
    } // end method


    /**
     * 生成10位随机数字串
     */
    public static String randomDigits() {

        String str = "";

        try {
            SecureRandom number = SecureRandom.getInstance("SHA1PRNG");
            for (int i = 0; i < 10; i++) {
                str += (new Integer(number.nextInt(10))).toString();
                if (str.length() >= 10) {
                    break;
                } // end if
            } // end for

            // The loop appends one digit per pass, so ten digits are present when substring runs
            // and exactly those ten are kept.
            str = str.substring(0, 10);

        } catch (Exception ex) {
            ex.printStackTrace();
        } // end try-catch

        return str;

    } // end method

    /**
     * 生成6位随机字母串
     */
    public static String randomLetters() {

        String result = "";
        try {
            SecureRandom number = SecureRandom.getInstance("SHA1PRNG");
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < 6; i++) {
                // nextInt() can be negative, so % 52 gives -51 to 51 and abs maps that to 0 to 51;
                // e.g. -30 becomes 30, which is 'e' (30 - 26 = 4 past 'a'), while 3 gives 'D'.
                int index = Math.abs(number.nextInt() % 52);  // 26 upper-case and 26 lower-case letters
                if (index >= 26) {
                    int temp = index - 26;
                    buf.append((char) (temp + 'a'));
                } else {
                    buf.append((char) (index + 'A'));
                } // end if
            } // end for

            result = buf.toString();

        } catch (Exception ex) {
            ex.printStackTrace();
        } // end try-catch

        return result;
    } // end method

}
