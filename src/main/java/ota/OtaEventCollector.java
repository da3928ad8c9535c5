/*
 * Suspend lambda used as the onStart action of the state flow in OtaEventHandler, so each time
 * that flow starts being collected it offers resumeState into the handler's event channel. invoke
 * builds a fresh copy through create and runs it at once with Unit; the copy never suspends.
 */
package ota;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OtaEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OtaEventHandler this$0;

    public OtaEventCollector(OtaEventHandler handler, Continuation continuation) {
        super(2, continuation);
        this.this$0 = handler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OtaEventCollector(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OtaEventCollector collector = (OtaEventCollector) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before anything is offered.
        ResultKt.throwOnFailure(obj);
        // The signal goes into the channel and not to the collector, so it is received after any
        // events already queued.
        this.this$0.events.offer(OtaControlState.resumeState);
        return Unit.INSTANCE;
    }
}
