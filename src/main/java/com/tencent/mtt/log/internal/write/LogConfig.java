/*
 * Immutable description of one writer: all four fields are final and set only by the
 * package-private constructor.
 */
package com.tencent.mtt.log.internal.write;

/**
 * What one writer writes: its key (part of its file names) and the flag, level and tag it was
 * made for.
 */
final class LogConfig {
    final String key;
    final int tagFlag;
    final int level;
    final String tag;

    LogConfig(String key, int tagFlag, int level, String tag) {
        this.key = key;
        this.tagFlag = tagFlag;
        this.level = level;
        this.tag = tag;
    }
}
