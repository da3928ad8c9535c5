/*
 * Holds two ordinal-indexed tables, one per enum, which give case numbers 1 and 2 to two
 * DeviceEventType constants and two DeviceState constants; both tables are filled at class load.
 */
package plugin2;

import stats.DeviceEventType;
import stats.DeviceState;

// Ordinal lookup tables for switches over DeviceEventType and DeviceState.
public abstract class UpgradeSwitchMaps {
    public static final int[] $SwitchMap$stats$DeviceEventType = new int[DeviceEventType.values().length];
    /**
     * Assigned in the static block, after the first table has been filled.
     */
    public static final int[] $SwitchMap$stats$DeviceState;

    static {
        // A NoSuchFieldError from a constant missing at run time is swallowed, which leaves that
        // slot at 0.
        try {
            $SwitchMap$stats$DeviceEventType[DeviceEventType.CONNECT_UPGRADE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$stats$DeviceEventType[DeviceEventType.RESTART_SENDING_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$stats$DeviceState = new int[DeviceState.values().length];
        try {
            $SwitchMap$stats$DeviceState[DeviceState.DISCONNECT_UPGRADE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$stats$DeviceState[DeviceState.STOP_SENDING_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
