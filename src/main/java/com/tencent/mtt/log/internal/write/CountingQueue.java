/*
 * Thread-safe queue that tracks its size in an atomic counter, since ConcurrentLinkedQueue.size()
 * walks the whole queue. enqueue adds and counts; code polling getQueue() directly must call
 * decrementCount for each removed element.
 */
package com.tencent.mtt.log.internal.write;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

final class CountingQueue {
    private final Queue queue = new ConcurrentLinkedQueue();
    private final AtomicInteger count = new AtomicInteger(0);

    public final int size() {
        return count.get();
    }

    public final void enqueue(Object element) {
        queue.add(element);
        count.incrementAndGet();
    }

    public final void decrementCount() {
        count.decrementAndGet();
    }

    public final Queue getQueue() {
        return queue;
    }
}
