package app.audio6;

import app.flow2.FlowCollector;

import app.function.BiFunction;

import androidx.room.b0_2;

import app.continuation.Continuation;

import app.intrinsics.CoroutineSingletons;

import app.suspend.SuspendLambda;

import app.logging.Logger2;

import app.kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneCallListenerStarter extends SuspendLambda implements BiFunction {

    /**
     * The arity comes from the caller, but create always rebuilds with 2, matching invoke's two
     * arguments.
     */
    public PhoneCallListenerStarter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        // The collector argument is ignored. Every copy only logs that phone call state collection
        // has begun.
        return new PhoneCallListenerStarter(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhoneCallListenerStarter) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        Logger2.instance.info("AAK | AudioModel | Started listening for Phone call state");
        return Unit.INSTANCE;
    }
}
