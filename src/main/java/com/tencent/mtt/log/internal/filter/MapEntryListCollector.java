/*
 * Turns each map entry it receives into a plain "key=value" string and appends it to the caller's
 * list, with no encoding applied.
 */
package com.tencent.mtt.log.internal.filter;

import com.tencent.mtt.log.util.CollectionUtils;

import java.util.List;
import java.util.Map;

final class MapEntryListCollector implements CollectionUtils.EntryConsumer
{
    MapEntryListCollector(List list)
    {
        entries = list;
    }

    @Override
    public final void accept(Map.Entry entry)
    {
        // Keys and values must be String, or the casts throw ClassCastException. A null value is
        // appended as "null".
        entries.add((new StringBuilder()).append((String)entry.getKey()).append("=").append((String)entry.getValue()).toString());
    }

    final List entries;
}
