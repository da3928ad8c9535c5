/*
 * Holds the immutable values the step passes to its content section when rendering.
 */
package ralrotra

data class SetupRalroTraData(
    val isVolumeAdjustActionButtonEnabled: Boolean,
    val volumeAdjustButtonText: String,
    val isHelpButtonVisible: Boolean,
    val volumeSeekbarValue: Int
)
