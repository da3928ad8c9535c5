/*
 * A coroutine that delivers its own outcome to the RxJava emitter held in callback. Mode 0 treats
 * that emitter as a CompletableEmitter, and any other mode treats it as a SingleEmitter. On normal
 * completion it calls onComplete or onSuccess with the result. On cancellation or failure it calls
 * tryOnError. An error the emitter refuses, or a throw from the emitter, goes to the context's
 * coroutine exception handler.
 */
package reactive.await;

import kotlinx.coroutines.AbstractCoroutine;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueCallbackSubscriber extends AbstractCoroutine<Object> {

    public final AtomicReference<?> callback;
    public final int mode;

    public ValueCallbackSubscriber(kotlin.coroutines.CoroutineContext context, AtomicReference<?> callback, int mode) {
        // The flags skip parent-job setup and create the coroutine already active.
        super(context, false, true);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        switch (this.mode) {
            case 0:
                try {
                    // tryOnError returns false when the emitter is already disposed or terminated,
                    // so the error falls through to the handler instead of being dropped.
                    if (((io.reactivex.rxjava3.core.CompletableEmitter) this.callback).tryOnError(cause)) {
                        return;
                    }
                } catch (Throwable suppressed) {
                    // A throw from the emitter is attached to cause as suppressed, so the handler
                    // reports both.
                    kotlin.ExceptionsKt.addSuppressed(cause, suppressed);
                }
                CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
                break;
            default:
                try {
                    if (((io.reactivex.rxjava3.core.SingleEmitter) this.callback).tryOnError(cause)) {
                        return;
                    }
                } catch (Throwable suppressed) {
                    kotlin.ExceptionsKt.addSuppressed(cause, suppressed);
                }
                CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
                break;
        }
    }

    @Override
    public final void onCompleted(Object value) {
        switch (this.mode) {
            case 0:
                try {
                    ((io.reactivex.rxjava3.core.CompletableEmitter) this.callback).onComplete();
                    break;
                } catch (Throwable error) {
                    CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), error);
                    break;
                }
            default:
                try {
                    ((io.reactivex.rxjava3.core.SingleEmitter) this.callback).onSuccess(value);
                    break;
                } catch (Throwable error) {
                    CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), error);
                    break;
                }
        }
    }
}
