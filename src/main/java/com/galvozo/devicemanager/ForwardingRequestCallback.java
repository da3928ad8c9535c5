/*
 * Wraps a request callback so that a completion reaches the wrapped callback first, if one is set.
 * It then reaches the manager's handleRequestResult when the manager's forwardRequestResults flag
 * is true.
 */
package com.galvozo.devicemanager;

import com.galvozo.devicemanager.cmd.Request;

public final class ForwardingRequestCallback implements DeviceCommManager.RequestCallback {
    public ForwardingRequestCallback(DefaultDeviceCommManager manager, DeviceCommManager.RequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public final DefaultDeviceCommManager manager;
    public final DeviceCommManager.RequestCallback callback;

    @Override
    public final void onComplete(Request request, Object obj) {
        if (this.callback != null) {
            this.callback.onComplete(request, obj);
        }
        if (this.manager.forwardRequestResults) {
            this.manager.handleRequestResult(request, obj);
        }
    }

    /**
     * Timeouts go only to the wrapped callback; the manager is never told.
     */
    @Override
    public final void onTimeout(Request request) {
        if (this.callback != null) {
            this.callback.onTimeout(request);
        }
    }
}
