/*
 * Last-resort reporting of coroutine exceptions. Every CoroutineExceptionHandler found by
 * ServiceLoader gets the exception, and then the current thread's uncaught-exception handler
 * always receives it as well.
 */
package kotlinx.coroutines

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext

private val handlers : List<CoroutineExceptionHandler> = ServiceLoader.load(
    CoroutineExceptionHandler::class.java,
    CoroutineExceptionHandler::class.java.classLoader
).iterator().asSequence().toList()

internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    for (handler in handlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            // A failing handler is reported with the original exception attached as suppressed,
            // and the loop goes on to the next handler.
            Thread.currentThread().also { it.uncaughtExceptionHandler.uncaughtException(it, handlerException(exception, t)) }
        }
    }
    Thread.currentThread().also { it.uncaughtExceptionHandler.uncaughtException(it, exception) }
}
