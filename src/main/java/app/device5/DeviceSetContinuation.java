/*
 * Carries the suspended state of TouchControls.performAction, including a ControlAction kept
 * across the suspension. It re-enters performAction when resumed.
 */
package app.device5;

import control.ControlAction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceSetContinuation extends ContinuationImpl {
    public Object result;
    public ControlAction session;
    public int stateBits;
    public final TouchControls owner;

    public DeviceSetContinuation(TouchControls touchControls,
                                 ContinuationImpl completion) {
        super(completion);
        this.owner = touchControls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of stateBits is set after the resumed value is stored. performAction then
        // gets a null first argument and this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.performAction(null, this);
    }
}
