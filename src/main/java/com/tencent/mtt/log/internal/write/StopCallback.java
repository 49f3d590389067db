/*
 * Stops each writer in a collection by calling stop on each value passed in.
 */
package com.tencent.mtt.log.internal.write;

import com.tencent.mtt.log.util.CollectionUtils;

final class StopCallback implements CollectionUtils.ValueConsumer {
    @Override
    public void accept(final Object value) {
        final LogWriter2 writer = (LogWriter2) value;
        writer.stop();
    }
}
