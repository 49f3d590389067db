/*
 * Keeps found ids in a static ConcurrentHashMap, so threads can put and get at the same time. A
 * later put for a kind replaces the earlier value, and get returns null for an unknown kind.
 */
package com.tencent.tgpa.simple.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ids found so far, by kind ("OAID", "XID").
 */
public final class IdCache {
    private static final Map<String, String> ids = new ConcurrentHashMap<>();

    private IdCache() {
    }

    public static String get(String key) {
        return ids.get(key);
    }

    public static void put(String key, String value) {
        // ConcurrentHashMap refuses null keys and values, so a null here throws
        // NullPointerException.
        ids.put(key, value);
    }
}
