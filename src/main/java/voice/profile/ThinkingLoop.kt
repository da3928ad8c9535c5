/*
 * Both the loop URL and the volume percent are nullable; no range is checked here.
 */
package voice.profile

data class ThinkingLoop(
    val url: String?,
    val volumePercent: Int?
)
