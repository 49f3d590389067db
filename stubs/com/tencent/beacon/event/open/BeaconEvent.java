// Stand-in for the Beacon analytics SDK's BeaconEvent: one event, its code and its parameters
// (and the app key of the tunnel it goes to, if any).
package com.tencent.beacon.event.open;

import java.util.HashMap;
import java.util.Map;

public final class BeaconEvent {
    private final String appKey;
    private final String code;
    private final Map<String, String> params;

    public BeaconEvent(String appKey, String code, Map<String, String> params) {
        this.appKey = appKey;
        this.code = code;
        this.params = params;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCode() {
        return code;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public static final class Builder {
        private String code;
        private final Map<String, String> params = new HashMap<>();

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(null, code, new HashMap<>(params));
        }
    }
}
