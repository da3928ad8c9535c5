/*
 * A PermissionState pairing a firmware string with an available version string; equal only when
 * both match.
 */
package app.appkit2

class FirmwareUpdateAvailable(val firmware: String, val version: String) : PermissionState {
    override fun hashCode() = 31 * firmware.hashCode() + version.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Though its fields mirror FirmwareInfo, this type check keeps it from ever equalling a
        // FirmwareInfo.
        if (other !is FirmwareUpdateAvailable) return false
        if (firmware != other.firmware) return false
        if (version != other.version) return false
        return true
    }
    override fun toString() = "FirmwareUpdateAvailable(firmware=$firmware, version=$version)"
}
