package device.activation;

import app.flow2.ConnectionFlow;
import app.flow2.ConnectionState2;
import capability.CapabilityItem;

/**
 * Capability item exposing connection status, two ConnectionFlow views and an auto-connect switch
 * set per address.
 */
public interface DeviceActivationControl extends CapabilityItem {

    ConnectionState2 getStatus();

    ConnectionFlow getConnection();

    void setAutoConnect(String address, boolean enabled);

    ConnectionFlow getSettings();
}
