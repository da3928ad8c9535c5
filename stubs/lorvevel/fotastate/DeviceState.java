// Stand-in for the chip vendor's FOTA SDK (not served by any registry): the earbud's state as the
// single-chip (AB155x) manager last learned it; FotaControlImpl starts it at UNKNOWN.
package lorvevel.fotastate;

public enum DeviceState {
    UNKNOWN,
    CONNECTED,
    UPDATING,
    REBOOTING,
    DISCONNECTED
}
