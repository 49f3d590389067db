package com.webank.mbank.http;

import com.webank.mbank.json.JsonCodecException;

/**
 * Turns request bodies into text and response text into the callback's type.
 */
public interface Converter {
    <T> T fromJson(String string, Class<T> tClass) throws JsonCodecException;

    <T> String toJson(T object);
}
