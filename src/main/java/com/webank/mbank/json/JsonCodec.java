/*
 * Wraps a single Gson instance; parse errors become the checked JsonCodecException, so callers
 * must handle bad input.
 */
package com.webank.mbank.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Converts between JSON text and objects (field names as JSON keys), with Gson.
 */
public final class JsonCodec {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) throws JsonCodecException {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JsonCodecException(e);
        }
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
