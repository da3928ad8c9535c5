/*
 * Pairs a wake-word type, given as a Kotlin class reference, with a remote command.
 */
package app.command

import app.command.model.RemoteCommand
import kotlin.reflect.KClass as KClassRef

data class PremiumWakeWordCommand(
    val wakeWordType: KClassRef<*>,
    val command: RemoteCommand
)
