/*
 * Base for server replies of the form {code, msg, data}. parse fills the common fields, and
 * subclasses decode the data object.
 */
package com.tencent.mtt.log.internal.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
    public Object data;
    public int code;
    public String message;

    /**
     * The default returns null. parse passes null here when "data" is missing or not an object.
     */
    protected Object parseData(JSONObject jSONObject) throws JSONException {
        return null;
    }

    public final void parse(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        this.code = jSONObject.optInt("code");
        this.message = jSONObject.optString("msg");
        this.data = parseData(jSONObject.optJSONObject("data"));
    }
}
