/*
 * Lambda that takes a FlowCollector and only logs that phone call state listening has started. It
 * holds no state, emits nothing and returns Unit without suspending.
 */
package app.audio6;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.logging.Logger2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneCallListenerStarter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The arity comes from the caller, while create always passes 2, which matches the two
     * arguments invoke takes.
     */
    public PhoneCallListenerStarter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        // The collector argument is dropped because the body never uses it.
        return new PhoneCallListenerStarter(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhoneCallListenerStarter) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The single effect of a run is this log line.
        Logger2.instance.info("AAK | AudioModel | Started listening for Phone call state");
        return Unit.INSTANCE;
    }
}
