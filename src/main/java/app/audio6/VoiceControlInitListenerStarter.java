/*
 * Lambda taking a FlowCollector that logs that listening for the voice control initialize state
 * has started. It keeps no state, emits nothing and returns without suspending.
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

public final class VoiceControlInitListenerStarter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The caller sets the arity; the copies made by create are always built with 2, the number of
     * arguments invoke takes.
     */
    public VoiceControlInitListenerStarter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        // The collector argument is not kept, since the body only logs.
        return new VoiceControlInitListenerStarter(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VoiceControlInitListenerStarter) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A run has no effect besides this log line.
        Logger2.instance.info("AAK | AudioModel | Started listening for VoiceControl initialize state");
        return Unit.INSTANCE;
    }
}
