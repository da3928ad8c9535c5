/*
 * Describes one wake word: its item and name, phrases, origin, confidence level, prompt flag,
 * linked commands and optional UI text.
 */
package app.command

import app.command.model.DeviceOrigin
import app.command.model.LabeledItem

data class LanguageWakeWord(
    val wakeWord: LabeledItem,
    val wakeWordName: String,
    val phrases: List<String>,
    val type: DeviceOrigin,
    val confidenceLevel: Double,
    val enablePrompt: Boolean,
    val commands: List<Any>,
    val uiText: String?
)
