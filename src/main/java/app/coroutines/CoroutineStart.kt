@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import app.coroutines.exceptions.dispatcherFailure
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Defines start options for coroutines builders.
 *
 * The summary of coroutine start options is:
 * * [DEFAULT] -- immediately schedules coroutine for execution according to its context;
 * * [LAZY] -- is not started by [invoke];
 * * [ATOMIC] -- atomically (in a non-cancellable way) schedules coroutine for execution according to its context;
 * * [UNDISPATCHED] -- immediately executes coroutine until its first suspension point _in the current thread_.
 */
public enum class CoroutineStart {
    /**
     * Default -- immediately schedules coroutine for execution according to its context.
     */
    DEFAULT,

    /**
     * Starts coroutine lazily: [invoke] does nothing for this option.
     */
    LAZY,

    /**
     * Like [DEFAULT], but atomically (in a non-cancellable way) schedules coroutine for execution
     * according to its context.
     */
    @DelicateCoroutinesApi
    ATOMIC,

    /**
     * Immediately executes the coroutine until its first suspension point _in the current thread_.
     */
    UNDISPATCHED;

    /**
     * `true` if this is an [LAZY] coroutine.
     */
    @InternalCoroutinesApi
    public val isLazy: Boolean get() = this === LAZY

    /**
     * Starts the corresponding block as a coroutine with this coroutine start strategy.
     *
     * @param receiver the receiver for the invocation of the block
     * @param completion the completion continuation for the coroutine
     */
    @InternalCoroutinesApi
    public operator fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Unit =
        when (this) {
            DEFAULT -> try {
                // DEFAULT goes through the interceptor, so the block runs later on the dispatcher
                // and can be cancelled before it starts.
                block.createCoroutineUnintercepted(receiver, completion).intercepted()
                    .resumeCancellableWith(Result.success(Unit))
            } catch (e: Throwable) {
                // Failures while creating or dispatching the coroutine go to dispatcherFailure
                // with the completion instead of being thrown to the caller.
                dispatcherFailure(completion, e)
            }
            // startCoroutine resumes through the interceptor without a cancellation check, so
            // cancelling before it runs cannot stop the block from starting.
            ATOMIC -> block.startCoroutine(receiver, completion)
            UNDISPATCHED -> {
                // Runs the block in the caller's thread with the completion's context installed
                val value = try {
                    val context = completion.context
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, completion)
                    } finally {
                        // The previous thread context is restored even when the block throws
                        // synchronously.
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A DispatchException is unwrapped so the completion receives its underlying
                    // cause.
                    completion.resumeWith(Result.failure(if (e is DispatchException) e.cause else e))
                    return
                }
                // Any value other than COROUTINE_SUSPENDED means the block finished synchronously,
                // so completion is resumed here. Otherwise the block resumes it later.
                if (value !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    completion.resumeWith(Result.success(value as T))
                }
                Unit
            }
            LAZY -> Unit
        }
}
