/*
 * Receives a VoiceFunction as a suspend lambda and forwards its function name to the agent context
 * held by the store's secondary object. The caller uses invoke, which builds a fresh instance
 * through create, runs its body at once and returns Unit.
 */
package app.audio.flow;

import kotlin.Unit;

import kotlin.ResultKt;

import app.assistant3.VoiceFunction;
import kotlin.jvm.functions.Function2;

import com.rentenia.feature.luna.domain.dto.AgentContextConfig;
import app.dispatch3.Dispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AgentContextConfigUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object config;
    public final Dispatcher store;

    public AgentContextConfigUpdater(Dispatcher narrationScope, Continuation continuation) {
        super(2, continuation);
        this.store = narrationScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AgentContextConfigUpdater agentContextConfigUpdater = new AgentContextConfigUpdater(this.store, continuation);
        agentContextConfigUpdater.config = obj;
        return agentContextConfigUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        VoiceFunction voiceFunction = (VoiceFunction) obj;
        AgentContextConfigUpdater invoke = (AgentContextConfigUpdater) create(voiceFunction, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        VoiceFunction voiceFunction = (VoiceFunction) this.config;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null function sends no update. Otherwise only the sixth of the ten AgentContextConfig
        // fields is set, to the function name; the other nine are null.
        if (voiceFunction != null) {
            String functionName = voiceFunction.getFunctionName();
            Dispatcher narrationScope = this.store;
            ((AgentContextUpdater) narrationScope.secondary).updateAgentContext(new AgentContextConfig(null, null, null, null, null, functionName, null, null, null, null));
        }
        return Unit.INSTANCE;
    }
}
