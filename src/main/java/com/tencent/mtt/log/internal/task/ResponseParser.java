/*
 * Pulls the code and message out of a response string shaped like "rspCode=...&rspMsg=...", using
 * plain substring searches and no real query parsing.
 */
package com.tencent.mtt.log.internal.task;

import android.text.TextUtils;

public final class ResponseParser
{

    public ResponseParser()
    {
    }

    // Both keys are 8 characters long; substring(8) skips the key itself.
    public static int parseRspCode(String s)
    {
        int i = 0;
        if (TextUtils.isEmpty(s))
            return 0;
        try
        {
            // "rspCode=200&rspMsg=ok" gives 200. If either key is missing, indexOf returns -1, the
            // substring or parse throws, and the method returns 0.
            i = Integer.parseInt(s.substring(s.indexOf("rspCode="), s.indexOf("&rspMsg=")).substring(8));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return i;
    }

    public static String parseRspMsg(String s)
    {
        if (TextUtils.isEmpty(s))
            return "";
        try
        {
            // Everything after the key is returned, so "rspCode=200&rspMsg=ok&x=1" yields
            // "ok&x=1". A missing key makes substring(-1) throw, and "" is returned.
            return s.substring(s.indexOf("&rspMsg=")).substring(8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return "";
        }
    }
}
