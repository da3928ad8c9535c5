/*
 * Keeps the resume state of a suspended SensorStateHub.dispatchCommand call: the session slot
 * carries a LabeledItem across the suspension, and invokeSuspend re-enters dispatchCommand with
 * this object and a null argument.
 */
package app.state;

import app.command.model.LabeledItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public LabeledItem session;
    public final SensorStateHub hub;

    public CollectContinuation(SensorStateHub sensorStateHub, ContinuationImpl continuation) {
        super(continuation);
        this.hub = sensorStateHub;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.hub.dispatchCommand(null, this);
    }
}
