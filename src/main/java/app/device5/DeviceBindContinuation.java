/*
 * Holds EnabledCapabilitiesProvider.buildCapabilityList's progress across suspensions: the state,
 * the delivered result, and the api, coroutine scope, device info and interactor. Each resume
 * stores the result and re-enters buildCapabilityList with itself.
 */
package app.device5;

import com.rentenia.sdk.android.api.external.Api;
import com.rentenia.sdk.android.api.model.device.DeviceInfo;
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of EnabledCapabilitiesProvider.buildCapabilityList. */
public final class DeviceBindContinuation extends ContinuationImpl {
    public final EnabledCapabilitiesProvider connector;
    public int state;
    public Object result;
    public Api api;
    public kotlinx.coroutines.CoroutineScope connection;
    public DeviceInfo info;
    public DeviceInteractor interactor;

    public DeviceBindContinuation(EnabledCapabilitiesProvider connector, ContinuationImpl completion) {
        super(completion);
        this.connector = connector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before the call so the value is in place when buildCapabilityList runs again.
        this.result = result;
        state |= 0x80000000;
        // All three arguments are null here, so only the fields carry the call's inputs forward.
        return connector.buildCapabilityList(null, null, null, this);
    }
}
