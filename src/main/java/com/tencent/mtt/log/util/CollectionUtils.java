/*
 * Null-tolerant helpers for collections: emptiness and index checks, de-duplicating bulk adds, and
 * lists capped at 60 items that drop their oldest entry. Iteration helpers skip null items,
 * entries and values before calling the given consumer.
 */
package com.tencent.mtt.log.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 集合相关帮助方法
 *
 */
public final class CollectionUtils {

    /**
     * 判断集合是否为空
     *
     * @param c 集合
     * @return true - 空
     */
    public static boolean isEmptyCollection(Collection c) {
        return c == null || c.isEmpty();
    }

    /**
     * True for a null array or an index outside 0 to length-1; passing index 0 therefore tests for
     * a null or empty array.
     */
    public static boolean isInvalidIndex(Object[] array, int index) {
        return array == null || index < 0 || index >= array.length;
    }

    public static void addAllNonNull(Object[] src, Collection dest) {
        if (isInvalidIndex(src, 0)) {
            return;
        }
        for (Object item : src) {
            // Items already in dest, or repeated in src, are added once; contains makes this a
            // linear scan per item when dest is a list.
            if (item != null && !dest.contains(item)) {
                dest.add(item);
            }
        }
    }

    public static void addLimited(final List list, final Object item) {
        if (list == null || item == null) {
            return;
        }
        // Evicting index 0 before adding keeps the list at most 60 long: a list of 60 drops its
        // oldest item and still ends with 60.
        if (list.size() >= 60) {
            list.remove(0);
        }
        list.add(item);
    }

    @SuppressWarnings("unused")
    public static void addLimitedAt(final List list, final int position, final Object item) {
        // A position of -1 means append with the same cap; unlike addLimited, a null item is
        // accepted here.
        if (-1 == position) {
            addLimited(list, item);
            return;
        }
        if (list == null) {
            return;
        }
        final int size = list.size();
        // 最多就60单元
        if (size >= 60) {
            list.remove(0);
        }
        // After eviction, the position is clamped to the current size, so a position of 100 on a
        // list of 59 appends at index 59.
        list.add(Math.min(position, list.size()), item);
    }

    public static void forEachItem(final List c, final ItemConsumer consumer) {
        if (isEmptyCollection(c)) {
            return;
        }
        // Indexed access walks the list in order; null items are skipped without calling the
        // consumer.
        for (int i = 0; i < c.size(); i++) {
            final Object item = c.get(i);
            if (item != null) {
                consumer.accept(item);
            }
        }
    }

    public static void forEachEntry(final Map map, final EntryConsumer consumer) {
        if (map == null) {
            return;
        }
        final Set set = map.entrySet();
        if (set.size() <= 0) {
            return;
        }
        for (Object anSet : set) {
            final Map.Entry entry = (Map.Entry) anSet;
            if (entry != null) {
                consumer.accept(entry);
            }
        }
    }

    public static void forEachValue(final Map map, final ValueConsumer consumer) {
        if (map == null) {
            return;
        }
        final Set set = map.entrySet();
        if (set.size() <= 0) {
            return;
        }
        for (Object anSet : set) {
            final Map.Entry entry = (Map.Entry) anSet;
            if (entry == null) {
                continue;
            }
            final Object value = entry.getValue();
            if (value != null) {
                consumer.accept(value);
            }
        }
    }

    public static void putForKeys(final Map map, final Set keys, final Object value) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        for (Object key : keys) {
            // Null keys are skipped, and a null value stores nothing at all.
            if (key != null && value != null) {
                map.put(key, value);
            }
        }
    }

    public interface ItemConsumer {
        /**
         * item不为空
         *
         * @param item Object
         */
        @SuppressWarnings("JavaDoc")
        void accept(Object item);
    }

    public interface EntryConsumer {
        /**
         * Map.Entry不为空
         *
         * @param entry Map.Entry
         */
        @SuppressWarnings("JavaDoc")
        void accept(Map.Entry entry);
    }

    public interface ValueConsumer {
        /**
         * value不为空
         *
         * @param value Object
         */
        @SuppressWarnings("JavaDoc")
        void accept(Object value);
    }

}
