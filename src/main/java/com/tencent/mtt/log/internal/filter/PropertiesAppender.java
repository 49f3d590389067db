/*
 * Appends each String item it is given to a shared StringBuilder as a formatted "Properties" log
 * line, so that many items build up one text block.
 */
package com.tencent.mtt.log.internal.filter;

import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.util.CollectionUtils;

final class PropertiesAppender
    implements CollectionUtils.ItemConsumer
{

    PropertiesAppender(StringBuilder stringbuilder)
    {
        builder = stringbuilder;
    }

    @Override
    public final void accept(Object obj)
    {
        String s = (String)obj;
        // Each item must be a String. The builder is shared with the caller, so the lines
        // accumulate in call order.
        builder.append(LogWriterManager.formatLog(6, "Properties", s));
    }

    final StringBuilder builder;
}
