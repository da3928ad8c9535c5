/*
 * Pairs a remote command with its localized texts and an enabled flag.
 */
package app.models

import app.command.VoiceControlCommandResources
import app.command.model.RemoteCommand

data class VoiceControlCommandViewState(
    val localizedTexts: VoiceControlCommandResources,
    val command: RemoteCommand,
    val isEnabled: Boolean,
)
