/*
 * A suspend lambda over a FlowCollector whose body only writes one debug line through
 * Logger2.instance and returns Unit; it emits nothing to the collector. create ignores the
 * collector and builds a new instance with arity 2, and invoke runs that instance's body at once.
 */
package app.evrenor;

import kotlinx.coroutines.flow.FlowCollector;

import app.logging.Logger2;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ListenToWebViewEventsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * arity goes straight to SuspendLambda; create always passes 2, which matches the two
     * arguments invoke takes.
     */
    public ListenToWebViewEventsContinuation(int arity, Continuation $tmp0_surrogate) {
        super(arity, $tmp0_surrogate);
    }

    @Override
    public final Continuation create(Object $this$$this$unsafeFlow, Continuation $completion) {
        return new ListenToWebViewEventsContinuation(2, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast throws ClassCastException if the first argument is not a FlowCollector, even
        // though the collector is never used.
        ListenToWebViewEventsContinuation $completion = (ListenToWebViewEventsContinuation) create((FlowCollector) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        $completion.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before logging; with the Unit that invoke passes it does
        // nothing.
        kotlin.ResultKt.throwOnFailure($result);
        Logger2.instance.debug("PLK | ListenToAndProcessEventsFromWebViewUseCase | started listing and passing on Events from WebView");
        return Unit.INSTANCE;
    }
}
