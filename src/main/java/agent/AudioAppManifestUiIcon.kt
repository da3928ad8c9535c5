/*
 * Icon image URL, background gradient strings with an angle, and clipping flag.
 */
package agent

data class AudioAppManifestUiIcon(
    val url: String,
    val backgroundGradient: List<String>,
    val gradientAngle: Int,
    val clipsToBounds: Boolean
)
