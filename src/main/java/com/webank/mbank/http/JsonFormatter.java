/*
 * Pretty-prints JSON text and, on request, shortens every string value inside it, walking nested
 * arrays and objects in place.
 */
package com.webank.mbank.http;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFormatter {

    /**
     * Keeps size/2 characters from each end and states how many were dropped. Example: a
     * 10-character string with size 4 keeps 2 + 2 and reports 6 omitted; odd sizes round down, so
     * size 5 also keeps 4. Text no longer than size is returned as is.
     */
    public static Object truncate(String json, int size) {
        if (json.length() > size) {
            int left = size / 2;
            return json.substring(0, left)
                    + "....."
                    + (json.length() - left - left)
                    + "omitted........." + json.substring(json.length() - left);
        }
        return json;
    }

    /**
     * Only text starting with [ or { after trimming is parsed and re-serialised with a 4-space
     * indent. Anything else comes back trimmed, and malformed JSON throws JSONException.
     */
    public static String format(String text, boolean truncateBody, int size) throws JSONException {
        text = text.trim();
        if (text.startsWith("[")) {
            JSONArray jsonArray = new JSONArray(text);
            if (truncateBody)
                formatArray(jsonArray, size);
            return jsonArray.toString(4);
        } else if (text.startsWith("{")) {
            JSONObject jsonObject = new JSONObject(text);
            if (truncateBody)
                formatObject(jsonObject, size);
            return jsonObject.toString(4);
        }
        return text;
    }

    /**
     * Replaces string elements in place and recurses into nested containers; numbers, booleans and
     * nulls are left alone.
     */
    private static void formatArray(JSONArray jsonArray, int maxBodyLength) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            Object obj = jsonArray.get(i);
            if (obj instanceof String) {
                jsonArray.put(i, truncate((String) obj, maxBodyLength));
            } else if (obj instanceof JSONArray) {
                formatArray((JSONArray) obj, maxBodyLength);
            } else if (obj instanceof JSONObject) {
                formatObject((JSONObject) obj, maxBodyLength);
            }
        }
    }

    private static void formatObject(JSONObject jsonObject, int maxBodyLength) throws JSONException {
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // put with an existing key replaces that value, so each string is shortened under its
            // own key.
            Object obj = jsonObject.opt(key);
            if (obj instanceof String) {
                jsonObject.put(key, truncate((String) obj, maxBodyLength));
            } else if (obj instanceof JSONArray) {
                formatArray((JSONArray) obj, maxBodyLength);
            } else if (obj instanceof JSONObject) {
                formatObject((JSONObject) obj, maxBodyLength);
            }
        }
    }
}
