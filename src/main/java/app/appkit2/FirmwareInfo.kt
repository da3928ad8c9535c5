/*
 * A PermissionState pairing a firmware string with a version string; equal only when both match.
 */
package app.appkit2

class FirmwareInfo(val firmware: String, val version: String) : PermissionState {
    /**
     * Folds as 31 * firmware + version, keeping the field order of equals.
     */
    override fun hashCode() = 31 * firmware.hashCode() + version.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirmwareInfo) return false
        if (firmware != other.firmware) return false
        if (version != other.version) return false
        return true
    }
    /**
     * The text is labelled Firmware.
     */
    override fun toString() = "Firmware(firmware=$firmware, version=$version)"
}
