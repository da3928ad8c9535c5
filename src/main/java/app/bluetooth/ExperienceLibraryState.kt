package app.bluetooth

/**
 * The firmware updates the experience library knows of for the connected headset: one that is
 * available and one that is required before the library can bind the device.
 */
data class ExperienceLibraryState(
    val availableFirmwareUpdate: ExperienceLibraryFirmware?,
    val requiredFirmwareUpdate: ExperienceLibraryFirmware?,
) {
    /** The available firmware update. */
    val firmware: ExperienceLibraryFirmware? get() = availableFirmwareUpdate

    companion object {
        /** No firmware update known. */
        @JvmField
        val Idle = ExperienceLibraryState(null, null)
    }
}
