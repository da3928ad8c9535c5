/*
 * Resumes a suspended coroutine from a Completable or Single. onComplete resumes it with Unit,
 * onSuccess resumes it with the emitted value, and onError resumes it with a failure result that
 * wraps the throwable. onSubscribe ties the coroutine's cancellation to disposing the RxJava
 * subscription. The kind field picks a switch branch, but both branches of each switch run the
 * same code.
 */
package reactive.await;

import kotlinx.coroutines.CancellableContinuation;

import io.reactivex.rxjava3.core.CompletableObserver;

import kotlin.Unit;

import io.reactivex.rxjava3.core.SingleObserver;

import kotlin.ResultKt;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ResumeSubscriber implements CompletableObserver, SingleObserver {
    public final int kind;

    public final CancellableContinuation continuation;

    public ResumeSubscriber(CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public void onComplete() {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 0: {
                // createFailure wraps the throwable, so resumeWith makes the suspended call throw
                // it rather than return it as a value.
                Object failure = ResultKt.createFailure(throwable);
                this.continuation.resumeWith(failure);
                break;
            }
            default: {
                Object failure = ResultKt.createFailure(throwable);
                this.continuation.resumeWith(failure);
                break;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
        switch (this.kind) {
            case 0:
                // When the awaiting coroutine is cancelled, the upstream subscription is disposed
                // with it.
                this.continuation.invokeOnCancellation(cause -> { subscription.dispose(); return Unit.INSTANCE; });
                break;
            default:
                this.continuation.invokeOnCancellation(cause -> { subscription.dispose(); return Unit.INSTANCE; });
                break;
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.continuation.resumeWith(value);
    }
}
