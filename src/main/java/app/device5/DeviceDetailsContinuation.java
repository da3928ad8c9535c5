/*
 * Holds EnabledCapabilitiesProvider.buildDeviceDetails's progress across suspensions: the state,
 * the delivered result, a device name, api, device info and two counts. Resuming stores the
 * result, sets the sign bit of state and re-enters buildDeviceDetails with itself.
 */
package app.device5;

import com.rentenia.sdk.android.api.external.Api;
import com.rentenia.sdk.android.api.model.device.DeviceInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of EnabledCapabilitiesProvider.buildDeviceDetails. */
public final class DeviceDetailsContinuation extends ContinuationImpl {
    public final EnabledCapabilitiesProvider connector;
    public int state;
    public Object result;
    public String deviceName;
    public Api api;
    public int firstCount;
    public int secondCount;
    public DeviceInfo info;

    public DeviceDetailsContinuation(EnabledCapabilitiesProvider connector, ContinuationImpl completion) {
        super(completion);
        this.connector = connector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        // The arguments are null, so the saved name, api and info fields are the only inputs
        // carried forward.
        return connector.buildDeviceDetails(null, null, null, this);
    }
}
