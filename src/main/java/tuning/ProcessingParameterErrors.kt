/*
 * Holds one optional failure each for enabled state, intensity and preset.
 */
package tuning

data class ProcessingParameterErrors(
    val isEnabledFailure: Exception?,
    val intensityFailure: Exception?,
    val presetFailure: Exception?
)
