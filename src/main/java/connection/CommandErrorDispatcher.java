/*
 * Forwards a device response error to the handler registered under that command in the manager's
 * requestCallbacks map.
 */
package connection;

import com.galvozo.devicemanager.DeviceCommManager;

public final class CommandErrorDispatcher implements DeviceCommManager.DeviceResponseErrorHandler {
    public final GalvozoDeviceFlows manager;

    public CommandErrorDispatcher(GalvozoDeviceFlows galvozoDeviceFlows) {
        this.manager = galvozoDeviceFlows;
    }

    @Override
    public final void onError(int command) {
        // The int is narrowed to a byte key, so 200 is looked up as -56.
        DeviceCommManager.DeviceResponseErrorHandler deviceResponseErrorHandler = (DeviceCommManager.DeviceResponseErrorHandler) this.manager.requestCallbacks.get(Byte.valueOf((byte) command));
        // With no handler registered, the error is dropped.
        if (deviceResponseErrorHandler != null) {
            deviceResponseErrorHandler.onError(command);
        }
    }
}
