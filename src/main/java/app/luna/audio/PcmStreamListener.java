/*
 * Logs that listening on the PCM voice stream has started, in the form of a suspend lambda taking
 * a flow collector and a continuation. It emits nothing into the collector and never suspends.
 * Each invoke makes a fresh instance through create, which always passes arity 2 whatever arity
 * this instance was given.
 */
package app.luna.audio;

import app.logging.Logger2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class PcmStreamListener extends SuspendLambda implements Function2<Object, Object, Object> {

    public PcmStreamListener(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PcmStreamListener(2, continuation);
    }

    @Override
    public final Object invoke(Object channel, Object continuation) {
        // The collector cast throws ClassCastException if anything other than a FlowCollector is
        // passed.
        return ((PcmStreamListener)this.create((FlowCollector)channel, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The only effect of a run; the collector is left untouched.
        Logger2.instance.debug("LNA | AudioModel | Started listening for PCM VoiceStream");
        return Unit.INSTANCE;
    }

}
