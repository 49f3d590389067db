/*
 * Holds the single process-wide Config. The field is volatile and is replaced whole by
 * ConfigLoader.load, so a reader on another thread sees the new object once the swap happens.
 * Until load runs, the field holds the defaults that a new Config starts with.
 */
package com.tencent.tgpa.simple.config;

public final class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    /**
     * Which ids are fetched and whether the init run time is reported. ConfigLoader.load() fills it.
     */
    public static final class Config {
        public boolean oaidEnabled = true;
        public boolean xidEnabled = true;
        public boolean uidEnabled = false;
        public boolean debugIdEnabled = false;
        public boolean reportEnabled = false;
    }

    public volatile Config config = new Config();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }
}
