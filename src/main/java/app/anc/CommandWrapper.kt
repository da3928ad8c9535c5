/*
 * Wraps one ControlAction in a data class whose toString prints only that command.
 */
package app.anc

import control.ControlAction

data class CommandWrapper(val command: ControlAction) {
    override fun toString(): String = "Command(command=$command)"
}
