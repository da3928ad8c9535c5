/*
 * Turns RCSP device events into SDK state: a connection status updates the ConnectionManager's
 * state flow, and a phone-call status becomes a CallState sent into a producer scope.
 */
package app.device6;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import bluetooth2.ConnectionManager;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.api.model.device.CallState;
import com.rentenia.sdk.android.devices.interactor.ConnectionState;
import com.rentenia.sdk.android.logger.SdkLog;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

/**
 * One callback serves two owners. Variant 1 treats the owner as a ConnectionManager and variant 0
 * as the ProducerScope of call states. All other events keep the base behavior.
 */
public final class SessionEventCallback extends BTRcspEventCallback {
    // Selects which callback handles the events.
    public final int variant;
    /**
     * Its real type must match variant; a mismatch surfaces as a ClassCastException when the
     * matching event arrives.
     */
    public final Object owner;

    public SessionEventCallback(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public void onConnection(BluetoothDevice bluetoothDevice, int i) {
        switch (this.variant) {
            case 1:
                ConnectionManager connectionManager = (ConnectionManager) this.owner;
                // While the manager's connecting flag is set, the event is only logged and the
                // state flow is left unchanged.
                boolean reconnecting = connectionManager.connecting;
                SdkLog.INSTANCE.w("JieLiSessionPlugin onConnection " + i + " " + bluetoothDevice + " " + this + " isReconnecting = " + reconnecting);
                if (!connectionManager.connecting) {
                    ConnectionState connectionState;
                    // Only status 1 means connected; 0, 2 or any other value maps to DISCONNECTED.
                    if (i == 1) {
                        connectionState = ConnectionState.CONNECTED;
                    } else {
                        connectionState = ConnectionState.DISCONNECTED;
                    }
                    MutableStateFlow mutableStateFlow = connectionManager.connectionState;
                    // Setting only on change keeps the new-emit log limited to real transitions.
                    if (connectionState != mutableStateFlow.getValue()) {
                        SdkLog.INSTANCE.w("JieLiSessionPlugin onConnection new emit");
                        mutableStateFlow.setValue(connectionState);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Variant 0, and any value other than 1, keeps the base handling.
                super.onConnection(bluetoothDevice, i);
                return;
        }
    }

    @Override
    public void onPhoneCallStatusChange(BluetoothDevice bluetoothDevice, int i) {
        switch (this.variant) {
            case 0:
                // The base handler runs before the call state is sent; status 1 becomes INCOMING
                // and every other value IDLE.
                super.onPhoneCallStatusChange(bluetoothDevice, i);
                SdkLog.INSTANCE.d("onPhoneCallStatusChange " + i);
                CallStateSenderKt.sendCallState((ProducerScope<CallState>) this.owner, i == 1 ? CallState.INCOMING : CallState.IDLE);
                return;
            default:
                // Variant 1 and any other value other than 0 only run the base handler.
                super.onPhoneCallStatusChange(bluetoothDevice, i);
                return;
        }
    }
}
