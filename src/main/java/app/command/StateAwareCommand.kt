/*
 * Pairs a remote command with an optional wake word and an enabled flag.
 */
package app.command

import app.command.model.LabeledItem
import app.command.model.RemoteCommand

data class StateAwareCommand(
    val wakeWord: LabeledItem?,
    val command: RemoteCommand,
    val isEnabled: Boolean
)
