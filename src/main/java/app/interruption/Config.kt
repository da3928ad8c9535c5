package app.interruption

/**
 * Configuration for running the [InterruptionManager].
 *
 * @property enableConnectivity Enable checking of connectivity changes.
 * @property enablePhoneVolume Enable checking of the phone volume.
 * @property enableLoudness Enable checking of the excessive ambient noise.
 * @property enableHeadphoneVolume Enable checking of the headphone volume.
 * @property useAutomaticVolumeResolution Determines whether to automatically resolve phone volume issues.
 * @property desiredPhoneVolume Optionally specifies the target phone volume for the test.
**/
data class Config(
    val enableConnectivity: Boolean = true,
    val enablePhoneVolume: Boolean = false,
    val enableLoudness: Boolean = false,
    val enableHeadphoneVolume: Boolean = false,
    val useAutomaticVolumeResolution: Boolean = false,
    val desiredPhoneVolume: Int? = null,
) {
    /** Connectivity as given, and the phone volume checked when a [desiredPhoneVolume] is set. */
    constructor(enableConnectivity: Boolean, desiredPhoneVolume: Int?) : this(
        enableConnectivity = enableConnectivity,
        enablePhoneVolume = desiredPhoneVolume != null,
        desiredPhoneVolume = desiredPhoneVolume,
    )
}
