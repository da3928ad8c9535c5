// Stand-in for the chip vendor's FOTA SDK (not served by any registry): where the single-chip (AB155x)
// manager's image transfer stands; FotaControlImpl starts it at UNKNOWN.
package lorvevel.fotastate;

public enum TransferState {
    UNKNOWN,
    TRANSFERRING,
    TRANSFERRED,
    COMMITTING,
    COMMITTED,
    FAILED
}
