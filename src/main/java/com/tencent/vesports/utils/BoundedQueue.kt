/*
 * Keeps at most capacity items and drops the oldest on overflow, with each public method locked on
 * the queue object itself.
 */
package com.tencent.vesports.utils

import java.util.LinkedList

class BoundedQueue<E>(@get:Synchronized val capacity: Int) {
    var queue: LinkedList<E>
        private set

    init {
        queue = LinkedList()
    }

    @Synchronized
    fun offer(data: E) {
        try {
            // When full, the head is removed first: capacity 3 holding a, b, c plus offer d leaves
            // b, c, d.
            if (queue.size >= capacity) {
                queue.poll()
            }
            queue.offer(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun poll(): E? {
        return queue.poll()
    }

    @Synchronized
    fun clear() {
        synchronized(queue) { queue.clear() }
    }

    @Synchronized
    fun size(): Int {
        return queue.size
    }
}
