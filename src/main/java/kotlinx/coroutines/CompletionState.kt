/*
 * Converts a Result into a raw state and back: success values stay raw, and failures become y(e).
 * recoverResult treats any value that is not a y as a success, using an unchecked cast.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

fun <T> Result<T>.toState(): Any? = fold(onSuccess = { it }, onFailure = { e-> y(e) })

fun <T> Any?.recoverResult(uCont: Continuation<in T>): Result<T> =
    if (this is y) {
        Result.failure(if (ao.c() && uCont is CoroutineStackFrame)
            kotlinx.coroutines.internal.x.a(this.a, uCont) else this.a)
    } else Result.success(this as T)
