/*
 * Reverses LogCommand.toString: URL-decodes the text as UTF-8, so %3B becomes ';' again and '+'
 * becomes a space, then builds the command with fromJson.
 */
package com.tencent.mtt.log.internal.command;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads back a command stored with LogCommand.toString.
 */
public final class LogCommandFactory {

    public static LogCommand parseCommand(String text) throws JSONException, UnsupportedEncodingException {
        return LogCommand.fromJson(new JSONObject(URLDecoder.decode(text, "UTF-8")));
    }
}
