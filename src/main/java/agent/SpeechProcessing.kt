/*
 * Speech settings where both fields are nullable, so either may be absent.
 */
package agent

data class SpeechProcessing(
    val onDeviceModelURL: String?,
    val useCloudLanguages: Boolean?
)
