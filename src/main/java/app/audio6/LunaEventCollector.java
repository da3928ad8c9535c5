/*
 * Collector lambda that, for each LunaInternalEvent, logs the event and offers the shared
 * AgentEvent.INSTANCE to the primary flow of the owner's eventDataSource. Each element gets its
 * own copy through create, which carries it in the event field. invokeSuspend does not suspend.
 */
package app.audio6;

import norratro.AgentEvent;

import app.assistant3.LunaInternalEvent;

import app.device.session.DeviceWorker;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.logging.Logger2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LunaEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds eventDataSource; all copies made by create point at the same model.
     */
    public final AudioModel owner;

    /**
     * Set only by create and read once at the start of invokeSuspend.
     */
    public Object event;

    public LunaEventCollector(AudioModel audioModel, Continuation continuation) {
        super(2, continuation);
        this.owner = audioModel;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        LunaEventCollector collector = new LunaEventCollector(this.owner, continuation);
        collector.event = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LunaEventCollector) create((LunaInternalEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        LunaInternalEvent lunaInternalEvent = (LunaInternalEvent) this.event;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Logger2.instance.info("AAK | AudioModel | Received Luna Internal event: " + lunaInternalEvent);
        // instanceof is false for null, so a null event is logged as "null" and nothing is
        // offered.
        if (lunaInternalEvent instanceof LunaInternalEvent) {
            DeviceWorker eventDataSource = this.owner.eventDataSource;
            // The same AgentEvent object is sent whatever the event holds. tryEmit does not
            // suspend, and its boolean result is ignored, so a value it refuses is not retried.
            AgentEvent agentEvent = AgentEvent.INSTANCE;
            ((MutableSharedFlow) eventDataSource.primary).tryEmit(agentEvent);
        }
        return Unit.INSTANCE;
    }
}
