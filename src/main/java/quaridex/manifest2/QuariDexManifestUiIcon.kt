/*
 * Describes an icon's URL, gradient strings and angle, and bounds clipping.
 */
package quaridex.manifest2

internal data class QuariDexManifestUiIcon(
    val url: String,
    val backgroundGradient: List<String>,
    val gradientAngle: Int,
    val clipsToBounds: Boolean,
)
