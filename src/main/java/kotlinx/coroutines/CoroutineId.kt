/*
 * Context element carrying a numeric id. While the coroutine runs on a thread, it appends its name
 * and id to the thread name, and restores the old name afterwards.
 */
package kotlinx.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine id context element.
 */
data class CoroutineId(
    val id: Long
) : AbstractCoroutineContextElement(Key), ThreadContextElement<String> {
    /**
     * Key of [CoroutineId]
     */
    companion object Key : CoroutineContext.Key<CoroutineId>

    override fun toString(): String = "CoroutineId($id)"

    override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
        Thread.currentThread().name = oldState
    }

    override fun updateThreadContext(context: CoroutineContext): String {
        val oldName = Thread.currentThread().name
        var coroutineName = context[aj]?.a() ?: "coroutine"
        // Any earlier suffix starting at " @" is dropped, so tags do not stack: "main @x#3" with
        // id 5 and no aj element becomes "main @coroutine#5".
        var lastIndex = oldName.indexOf(" @")
        if (lastIndex < 0)
            lastIndex = oldName.length

        Thread.currentThread().name = buildString(coroutineName.length + lastIndex + 10) {
            append(oldName.substring(0, lastIndex)).append(" @")
                .append(coroutineName).append('#').append(id)
        }
        return oldName
    }
}
