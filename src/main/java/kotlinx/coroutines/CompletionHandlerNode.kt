/*
 * Abstract base combining internal.n with a one-argument function of the cause; subclasses supply
 * a(cause).
 */
package kotlinx.coroutines

abstract class CompletionHandlerNode : kotlinx.coroutines.internal.n(), Function1<Throwable?, Unit> {
    abstract fun a(cause: Throwable?)
}
