// Stand-in for the Tencent Video player kit's ConfigValue: one player setting, holding the default the
// settings table (PlayerConfig) gives it. The kit's second constructor argument, a flag byte, is kept as given.
package com.tencent.qqlive.tvkplayer.settings;

public class ConfigValue<T> {
    private final T value;
    private final byte flags;

    public ConfigValue(T defaultValue) {
        this(defaultValue, (byte) 0);
    }

    public ConfigValue(T defaultValue, byte flags) {
        this.value = defaultValue;
        this.flags = flags;
    }

    public T getValue() {
        return value;
    }
}
