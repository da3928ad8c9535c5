/*
 * Collector lambda for a Boolean in-call state. Every value is logged; when a call starts and the
 * owner's luna client reports ready, audio on that client is turned off. create makes a copy per
 * element with the value in inCall, and the body never suspends.
 */
package app.audio6;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.logging.Logger2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneCallCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the luna client; shared by every copy.
     */
    public final AudioModel owner;

    /**
     * Unboxed from the element in create, so a null Boolean throws NullPointerException there,
     * before the body runs.
     */
    public boolean inCall;

    public PhoneCallCollector(AudioModel audioModel, Continuation continuation) {
        super(2, continuation);
        this.owner = audioModel;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        PhoneCallCollector collector = new PhoneCallCollector(this.owner, continuation);
        collector.inCall = (Boolean) obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The element is cast to Boolean here; any other type fails before create is reached.
        return ((PhoneCallCollector) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        boolean inCall = this.inCall;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Logger2.instance.info("AAK | AudioModel | Phone call state changed: inCall = " + inCall);
        // Only true does anything; false is logged and otherwise ignored. If the client is not
        // ready, audio is not disabled and this collector does not try again.
        if (inCall) {
            AudioModel audioModel = this.owner;
            if (audioModel.luna.isReady()) {
                audioModel.luna.setAudioEnabled(false);
            }
        }
        return Unit.INSTANCE;
    }
}
