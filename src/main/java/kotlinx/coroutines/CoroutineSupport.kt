/*
 * Chooses the default dispatcher from a system property and assembles coroutine contexts,
 * optionally adding a fresh CoroutineId and a default interceptor. It also walks continuation
 * frames for an undispatched completion and formats coroutine names for debugging.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// unset, empty or "on" enables the scheduler, "off" disables it
private val useCoroutinesScheduler: Boolean =
    kotlinx.coroutines.internal.z.a("kotlinx.coroutines.scheduler").let { value ->
        when (value) {
            // Any other value makes error throw IllegalStateException when this property is
            // initialized.
            null, "", "on" -> true
            "off" -> false
            else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$value'")
        }
    }

fun defaultDispatcher(): af =
    if (useCoroutinesScheduler) kotlinx.coroutines.d.b.b else v.b

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = coroutineContext + context
    val debug = if (ao.b()) combined + CoroutineId(ao.d().incrementAndGet()) else combined
    // ay.a() is added only when combined has no ContinuationInterceptor and is not ay.a() itself.
    return if (combined !== ay.a() && combined[ContinuationInterceptor] == null)
        debug + ay.a() else debug
}

internal fun Continuation<*>.updateUndispatchedCompletion(context: CoroutineContext, value: Any?): cr<*>? {
    if (this !is CoroutineStackFrame) return null
    if (context[cs] == null) return null
    var caller: CoroutineStackFrame = this
    var completion: cr<*>? = null
    // Walks callerFrame links from this frame's caller until it finds a cr frame, reaches an au
    // frame or hits the end of the chain. Only a cr is returned, after a(context, value) has been
    // called on it.
    while (caller !is au<*>) {
        caller = caller.callerFrame ?: break // No UCont found
        if (caller is cr<*>) {
            completion = caller
            break
        }
    }
    completion?.a(context, value)
    return completion
}

internal fun CoroutineContext.coroutineName(): String? {
    if (!ao.b()) return null
    val elem = get(CoroutineId) ?: return null
    val name = get(aj)?.a() ?: "coroutine"
    // For example, "coroutine#7" when no aj element is present and the id is 7.
    return "$name#${elem.id}"
}
