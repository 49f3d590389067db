/*
 * Turns each map entry it receives into a "key=value" string, with the value passed through
 * StringUtil.encode, and appends it to a list the caller supplies and then reads.
 */
package com.tencent.mtt.log.internal.filter;

import com.tencent.mtt.log.util.CollectionUtils;
import com.tencent.mtt.log.util.StringUtil;

import java.util.List;
import java.util.Map;

final class EncodedMapEntryListCollector
    implements CollectionUtils.EntryConsumer
{
    EncodedMapEntryListCollector(List list)
    {
        entries = list;
    }

    @Override
    public final void accept(Map.Entry entry)
    {
        // Only the value is encoded and the key is written as is. Both must be String, or the cast
        // throws ClassCastException.
        entries.add((new StringBuilder()).append((String)entry.getKey()).append("=").append(StringUtil.encode((String)entry.getValue())).toString());
    }

    final List entries;
}
