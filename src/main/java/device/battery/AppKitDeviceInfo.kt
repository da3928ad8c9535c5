package device.battery

/**
 * Chipset and manufacturer may be absent. Language and model are always required.
 */
data class AppKitDeviceInfo (
    val language: String,
    val chipset: String?,
    val manufacturer: String?,
    val model: String,
    val isSingleDevice: Boolean,
    val isSpeaker: Boolean,
) {
    /** The key of the device's picture: its model name (see AudioExperienceRepository.getDeviceImage). */
    val imageKey: String get() = model
}
