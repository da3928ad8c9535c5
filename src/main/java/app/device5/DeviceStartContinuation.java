/*
 * Holds the suspended state of DeviceInfoProvider.connect and re-enters that method when resumed.
 */
package app.device5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceStartContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final DeviceInfoProvider owner;

    public DeviceStartContinuation(
            DeviceInfoProvider devicesApi,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = devicesApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored first, then the sign bit is set, so both are in place when
        // connect runs again with this continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner
                .connect(this);
    }
}
