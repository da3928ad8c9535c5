/*
 * Fetches the remote state store from DeviceInfoContinuation's current holder and fails with an
 * exception when no store has been set.
 */
package app.core4;

import app.device.DeviceInfoContinuation;
import app.gesture3.RemoteStateStore;

public final class ServiceLocator {

    public final RemoteStateStore requireService() {
        RemoteStateStore store = DeviceInfoContinuation.holder.current().store;
        // A null store means initialization has not run. Throwing here means callers never receive
        // null.
        if (store == null) {
            throw new IllegalStateException("Not initialized! Call initialize() first");
        }
        return store;
    }

    /** The connected headset's remote (head-gesture) state store; same lookup as requireService(). */
    public final RemoteStateStore remoteStateStore() {
        return requireService();
    }
}
