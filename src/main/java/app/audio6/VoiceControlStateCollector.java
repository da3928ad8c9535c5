/*
 * Collector lambda for the Boolean voice control state in the recognition pipeline launched by
 * VoiceControlInitializer. Each value is logged, and a true value sends a Disconnected voice state
 * to the owner's agent manager. Each element gets its own copy through create, with the value held
 * in enabled, and nothing suspends.
 */
package app.audio6;

import agent.state.AgentManager;

import app.assistant3.Disconnected;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.logging.Logger2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoiceControlStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioModel owner;

    /**
     * Unboxed from the element in create; a null Boolean fails there, before the body runs.
     */
    public boolean enabled;

    public VoiceControlStateCollector(AudioModel audioModel, Continuation continuation) {
        super(2, continuation);
        this.owner = audioModel;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        VoiceControlStateCollector collector = new VoiceControlStateCollector(this.owner, continuation);
        collector.enabled = (Boolean) obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VoiceControlStateCollector) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        boolean active = this.enabled;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Logger2.instance.info("AAK | AudioModel | VoiceControl state changed: " + active);
        // Only true leads to a send; false is logged and has no other effect.
        if (active) {
            AgentManager agentManager = this.owner.getAgentManager();
            agentManager.getClass();
            // A new Disconnected built with null is sent on every true value, including repeated
            // true values in a row.
            agentManager.sendVoiceState(new Disconnected(null));
        }
        return Unit.INSTANCE;
    }
}
