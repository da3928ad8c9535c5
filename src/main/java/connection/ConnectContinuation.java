/*
 * Resume frame for GalvozoDeviceFlows.findFlow. It holds a FlowMapper slot, the last result and a
 * label. On resume it stores the result, sets the label's top bit and calls findFlow again with
 * byte 0 and itself.
 */
package connection;

import app.battery2.FlowMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public FlowMapper callbackHolder;
    public Object result;
    public int label;
    public final GalvozoDeviceFlows owner;

    public ConnectContinuation(GalvozoDeviceFlows galvozoDeviceFlows, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = galvozoDeviceFlows;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findFlow((byte) 0, this);
    }
}
