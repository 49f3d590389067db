/*
 * Builds a fresh Config, overrides its flags from the properties file when one exists, and
 * publishes the result to the ConfigManager singleton in a single assignment. Readers of
 * ConfigManager.config therefore see either the old Config or the finished new one, never one that
 * is half filled. Any failure while reading or parsing throws away the partial values and
 * publishes the defaults.
 */
package com.tencent.tgpa.simple.config;

import com.tencent.tgpa.simple.utils.FileUtils;
import com.tencent.tgpa.simple.utils.Logger;
import com.tencent.tgpa.simple.utils.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads the config from tgpa.properties in the app's external files dir (keys oaid, xid, uid,
 * debugid, report; values true/false). Without that file the defaults stand: oaid and xid on,
 * the rest off.
 */
public final class ConfigLoader {
    static final String CONFIG_FILE = "tgpa.properties";

    public void load() {
        ConfigManager.Config config = new ConfigManager.Config();
        String path = PathUtils.getExternalFilesDirPath() + File.separator + CONFIG_FILE;
        if (FileUtils.exists(path)) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(path)) {
                properties.load(in);
                config.oaidEnabled = flag(properties, "oaid", config.oaidEnabled);
                config.xidEnabled = flag(properties, "xid", config.xidEnabled);
                config.uidEnabled = flag(properties, "uid", config.uidEnabled);
                config.debugIdEnabled = flag(properties, "debugid", config.debugIdEnabled);
                config.reportEnabled = flag(properties, "report", config.reportEnabled);
                Logger.debug("config loaded from %s", path);
            } catch (Exception e) {
                Logger.error("load config exception, use default config.");
                // The Config is reset so that flags parsed before the failure are not mixed with
                // defaults.
                config = new ConfigManager.Config();
            }
        }
        ConfigManager.getInstance().config = config;
    }

    private static boolean flag(Properties properties, String key, boolean defaultValue) {
        String value = properties.getProperty(key);
        // A present key with any text other than "true" turns the flag off, with case ignored
        // after trimming: " TRUE " gives true, while "yes" or "1" gives false.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }
}
