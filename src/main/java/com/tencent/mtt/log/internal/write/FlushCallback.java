/*
 * Asks each writer in a collection to flush, by calling requestFlush on each value passed in.
 */
package com.tencent.mtt.log.internal.write;

import com.tencent.mtt.log.util.CollectionUtils;

final class FlushCallback implements CollectionUtils.ValueConsumer {
    @Override
    public void accept(final Object object) {
        final LogWriter2 writer = (LogWriter2) object;
        writer.requestFlush();
    }
}
