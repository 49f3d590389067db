/*
 * Parses JSON text into a LogCommand; text that is not a JSON object throws JSONException, and
 * absent fields keep their defaults.
 */
package com.tencent.mtt.log.internal.command;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a pushed command, a JSON object with LogCommand's field names.
 */
public final class CommandParser {

    public static LogCommand parse(String text) throws JSONException {
        return LogCommand.fromJson(new JSONObject(text));
    }
}
