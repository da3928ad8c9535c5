// Stand-in for the chip vendor's FOTA SDK (not served by any registry): the kind of flow a manager
// setting belongs to (FotaControlImpl names the firmware-update flow).
package lorvevel.fotastate;

public enum FlowType {
    Fota,
    Query
}
