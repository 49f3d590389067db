package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Handles uncaught exception.
 *
 * First, the context could have a [CoroutineExceptionHandler] then use it,
 * otherwise fallbacks to global [CoroutineExceptionHandler]s found via [ServiceLoader]
 * and then to current [Thread]'s [Thread.UncaughtExceptionHandler].
 */
internal fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        // The return inside let skips the global handlers once a context handler succeeds.
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        // If the context handler throws, both exceptions go on to the global handlers together.
        handleCoroutineException(context, handlerException(exception, t))
        return
    }
    handleCoroutineException(context, exception)
}

internal fun handlerException(originalException: Throwable, thrownException: Throwable): Throwable {
    // A handler that rethrows the original exception passes it on unwrapped.
    if (originalException === thrownException) return originalException
    // The handler's exception becomes the cause, and the original is kept as suppressed.
    return RuntimeException("Exception while trying to handle coroutine exception", thrownException).apply {
        addSuppressed(originalException)
    }
}
