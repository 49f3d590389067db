/*
 * Adapts JsonCodec to the Converter interface, delegating both parsing into a given class and
 * serialisation to the one JsonCodec instance each converter holds.
 */
package com.webank.mbank.http;

import com.webank.mbank.json.JsonCodec;
import com.webank.mbank.json.JsonCodecException;

public final class JsonConverter implements Converter{
    private JsonCodec converter = new JsonCodec();
    @Override
    public <T> T fromJson(String string, Class<T> tClass) throws JsonCodecException {
        return converter.fromJson(string,tClass);
    }

    @Override
    public <T> String toJson(T object) {
        return converter.toJson(object);
    }
}
