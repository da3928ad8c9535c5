/*
 * Wake word settings: type, phrases, supported commands, prompt flag, UI text, Double confidence
 * level.
 */
package agent

data class WakeWord(
    val wwType: String,
    val wakeWord: String,
    val phrases: List<String>,
    val supportedCommands: List<String>,
    val prompt: Boolean,
    val uiText: String,
    val confidenceLevel: Double
)
