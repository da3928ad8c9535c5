/*
 * Coroutine block that closes the headset settings fragment when a dismiss event arrives. The
 * instance built with the constructor serves as a template: each invoke builds a fresh copy
 * through create, stores the received value in event and runs invokeSuspend on that copy at once,
 * so one template can handle many values.
 */
package app.settings2;

import app.sheet.DismissEvent;

import kotlin.ResultKt;

import kotlin.Unit;

public final class DismissCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; it is set only on the copy that create returns and stays
     * null on the template.
     */
    public Object event;
    public final HeadsetSettingsFragment fragment;

    public DismissCollector(HeadsetSettingsFragment fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        DismissCollector collector = new DismissCollector(fragment, completion);
        collector.event = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        DismissCollector collector = (DismissCollector) create(p0, (kotlin.coroutines.Continuation) p1);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DismissEvent event = (DismissEvent) this.event;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast above lets null through, so this check is what skips a null event.
        if (event instanceof DismissEvent) {
            fragment.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
