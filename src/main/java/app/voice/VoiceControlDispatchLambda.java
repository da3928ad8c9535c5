/*
 * Runs the voice-control enable request as a coroutine body that looks up the voice3
 * VoiceControlManager through the companion's config and calls enable() on it.
 */
package app.voice;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VoiceControlDispatchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoiceControlDispatchLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance runs on each call. Its body finishes without suspending, and invoke
        // answers Unit whatever invokeSuspend returned.
        VoiceControlDispatchLambda lambda = (VoiceControlDispatchLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed value is thrown here, before enable() is reached.
        ResultKt.throwOnFailure(result);
        VoiceControlManager companion = VoiceControlRegistry.manager;
        companion.getConfig().getVoiceControlManager().enable();
        return Unit.INSTANCE;
    }

    public VoiceControlDispatchLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
