package device.activation;

import kotlinx.coroutines.flow.Flow;
import app.flow2.ConnectionState2;
import capability.CapabilityItem;

/**
 * Capability item exposing connection status, two ConnectionFlow views and an auto-connect switch
 * set per address.
 */
public interface DeviceActivationControl extends CapabilityItem {

    ConnectionState2 getStatus();

    Flow getConnection();

    void setAutoConnect(String address, boolean enabled);

    Flow getSettings();
}
