/*
 * Holds the suspended state of DeviceWorker.fetchUser. When resumed, it saves the delivered value
 * in result, sets the resume flag in resumeState and calls fetchUser again, passing 0 and itself.
 */
package app.auth3;

import app.device.session.DeviceWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final DeviceWorker owner;
    public Object result;
    public int resumeState;

    public RetryContinuation(DeviceWorker owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        result = resumed;
        // sign bit marks that the suspended call is being resumed
        resumeState |= Integer.MIN_VALUE;
        return owner.fetchUser(0, this);
    }
}
