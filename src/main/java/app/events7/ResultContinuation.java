/*
 * Continuation for DeviceStateProvider.runSuspendedTask. It saves nothing beyond label and the
 * resumed result, because that method takes no argument other than its continuation.
 */
package app.events7;

import app.device.DeviceStateProvider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public final DeviceStateProvider owner;
    public Object result;

    public ResultContinuation(DeviceStateProvider taggedDelegate, ContinuationImpl continuation) {
        super(continuation);
        this.owner = taggedDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // Re-enters the task with this same continuation, so label decides which step runs next.
        return this.owner.runSuspendedTask(this);
    }
}
