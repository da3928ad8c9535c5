/*
 * Bundles a remote command with its voice command, trigger phrases, prompt flag and optional UI
 * text.
 */
package app.command

import app.command.model.RemoteCommand
import app.voice4.VoiceCommand

data class LanguageCommand(
    val command: RemoteCommand,
    val sdkCommand: VoiceCommand,
    val phrases: List<String>,
    val enablePrompt: Boolean,
    val uiText: String?
)
