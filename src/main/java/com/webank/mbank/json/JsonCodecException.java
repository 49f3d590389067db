/*
 * Checked wrapper whose message comes from the wrapped cause.
 */
package com.webank.mbank.json;

/**
 * JSON text that JsonCodec could not read into the asked type.
 */
public class JsonCodecException extends Exception {
    public JsonCodecException(Throwable cause) {
        super(cause);
    }
}
