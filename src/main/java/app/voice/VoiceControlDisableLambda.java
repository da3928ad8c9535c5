/*
 * Runs the voice-control disable request as a coroutine body. It looks up the voice3
 * VoiceControlManager from the companion's config, logs, and queues a VoiceControlDisableAction on
 * it instead of disabling inline.
 */
package app.voice;

import kotlinx.coroutines.CoroutineScope;
import app.logging.Logger2;
import app.voice3.VoiceControlDisableAction;
import app.voice3.VoiceControlManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VoiceControlDisableLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoiceControlDisableLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh lambda instance, passing the continuation on without keeping
        // the scope, then runs its body at once with Unit as the resumed value.
        VoiceControlDisableLambda lambda = (VoiceControlDisableLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the value it is resumed with holds a failure, so an earlier error surfaces
        // before anything is queued.
        ResultKt.throwOnFailure(result);
        app.voice.VoiceControlManager companion = VoiceControlRegistry.manager;
        VoiceControlManager manager = companion.getConfig().getVoiceControlManager();
        manager.getClass();
        Logger2.instance.debug("VoiceControlManager | disable, add to queue.");
        manager.enqueue(new VoiceControlDisableAction(manager, null));
        return Unit.INSTANCE;
    }

    public VoiceControlDisableLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
