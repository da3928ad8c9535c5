/*
 * Fills, once at class initialisation, an array indexed by ConnectionState ordinal with 1 for
 * CONNECTED, 2 for DISCONNECTED and 0 for every other constant.
 */
package connection;

import com.rentenia.sdk.android.devices.interactor.ConnectionState;

// Switch lookup table for ConnectionState values
public abstract class ConnectionStateMapping {
    public static final int[] $SwitchMap$com$rentenia$sdk$android$devices$interactor$ConnectionState;

    static {
        int[] mapping = new int[ConnectionState.values().length];
        try {
            mapping[ConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConnectionState.DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentenia$sdk$android$devices$interactor$ConnectionState = mapping;
    }
}
