/*
 * Keeps the suspended state of DeviceInfoProvider.disconnect, including a DeviceConnection held
 * across the suspension. It re-enters disconnect when resumed.
 */
package app.device5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectOpContinuation extends ContinuationImpl {
    public device.battery.DeviceConnection state;
    public Object result;
    public int stateBits;
    public final DeviceInfoProvider owner;

    public CollectOpContinuation(
            DeviceInfoProvider device,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = device;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value goes into result, and the sign bit of stateBits is set before
        // disconnect runs again with this continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.disconnect(this);
    }
}
