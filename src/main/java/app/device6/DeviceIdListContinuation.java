/*
 * Suspended state of DeviceInformationPlugin.getDeviceIDList, used to resume that call.
 */
package app.device6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceIdListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceInformationPlugin plugin;

    public DeviceIdListContinuation(DeviceInformationPlugin deviceInformationPlugin, Continuation continuation) {
        super(continuation);
        this.plugin = deviceInformationPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, marks label with its sign bit as a resumption and re-enters
        // getDeviceIDList with this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.plugin.getDeviceIDList(this);
    }
}
