package reactive.await;

import K.V_2;

import Mw.k;

import kotlin.Unit;

import Zu.l;

import kotlin.ResultKt;

import vu.E_2;

import vu.d_2;

import yu.b_2;

public final class ResumeSubscriber implements d_2, E_2 {
    /**
     * Every switch on kind runs identical branches, so any kind behaves the same.
     */
    public final int kind;

    public final k continuation;

    public ResumeSubscriber(k continuation, int kind) {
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
                // The error is not thrown here; the continuation resumes with a failure result
                // built from it.
                l failure = b0_2.o(throwable);
                this.continuation.resumeWith(failure);
                break;
            }
            default: {
                l failure = b0_2.o(throwable);
                this.continuation.resumeWith(failure);
                break;
            }
        }
    }

    @Override
    public final void onSubscribe(b_2 subscription) {
        switch (this.kind) {
            case 0:
                this.continuation.i(new V_2(subscription, 15));
                break;
            default:
                this.continuation.i(new V_2(subscription, 15));
                break;
        }
    }

    @Override
    public void onSuccess(Object value) {
        // The success value is passed to the continuation unchanged.
        this.continuation.resumeWith(value);
    }
}
