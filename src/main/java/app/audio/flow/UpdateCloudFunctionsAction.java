/*
 * Suspend lambda that turns each BatteryEvent into an agent context config through
 * AgentConfigMapper and pushes it to the AgentContextUpdater held as the store's secondary. invoke
 * builds a fresh instance via create, runs the body straight away and returns Unit.
 */
package app.audio.flow;

import kotlin.Unit;

import kotlin.ResultKt;

import app.audio.control.AgentConfigMapper;
import kotlin.jvm.functions.Function2;

import app.dispatch3.Dispatcher;

import device.battery.BatteryEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UpdateCloudFunctionsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The event for this run, set only by create.
     */
    public Object input;
    public final Dispatcher store;

    public UpdateCloudFunctionsAction(Dispatcher narrationScope, Continuation continuation) {
        super(2, continuation);
        this.store = narrationScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateCloudFunctionsAction updateCloudFunctionsAction = new UpdateCloudFunctionsAction(this.store, continuation);
        updateCloudFunctionsAction.input = obj;
        return updateCloudFunctionsAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BatteryEvent batteryEvent = (BatteryEvent) obj;
        UpdateCloudFunctionsAction invoke = (UpdateCloudFunctionsAction) create(batteryEvent, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is ignored; the caller always gets Unit.
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A null event reaches AgentConfigMapper.map as is. The cast of the store's secondary throws
        // if it is not an AgentContextUpdater.
        BatteryEvent batteryEvent = (BatteryEvent) this.input;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only when resumed with a failed Result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        ((AgentContextUpdater) this.store.secondary).updateAgentContext(AgentConfigMapper.map(batteryEvent));
        return Unit.INSTANCE;
    }
}
