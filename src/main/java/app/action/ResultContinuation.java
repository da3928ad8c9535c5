/*
 * Closes a NoiseControlFragment when a HearingModeResult arrives. create binds the result to a new
 * instance, and invoke runs it at once; invokeSuspend never suspends and returns Unit.
 */
package app.action;

import kotlin.ResultKt;
import app.hearing.model.HearingModeResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResultContinuation extends SuspendLambda implements Function2<HearingModeResult, Continuation<? super Unit>, Object> {
    public Object value;
    public final NoiseControlFragment fragment;

    public ResultContinuation(NoiseControlFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ResultContinuation resultContinuation = new ResultContinuation(this.fragment, continuation);
        resultContinuation.value = obj;
        return resultContinuation;
    }

    @Override
    public final Object invoke(HearingModeResult hearingModeResult, Continuation<? super Unit> continuation) {
        return ((ResultContinuation) create(hearingModeResult, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The cast accepts null, and instanceof is false for null, so a null value leaves the
        // fragment open.
        HearingModeResult hearingModeResult = (HearingModeResult) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Any received result closes the dialog
        if (hearingModeResult instanceof HearingModeResult) {
            // dismissAllowingStateLoss lets the dismissal go through even if the fragment's state
            // has already been saved.
            this.fragment.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
