/*
 * Immutable UI state for the touch command screen; change it by copying. Only defaultCommands has
 * no default value, so every construction must pass it.
 */
package app.settings.ui2

import app.touch.TouchCommand as TouchControlCommand

data class CommandsState(
    val isLoading: Boolean = false,
    val destinations: List<String> = emptyList(),
    val selectedDestination: String? = null,
    val commands: List<TouchControlCommand> = emptyList(),
    val defaultCommands: List<TouchControlCommand>,
    val selectedCommands: List<TouchControlCommand>? = null,
    val disabledCommands: List<TouchActionDisabledDisplayData> = emptyList(),
    val upgradableCommands: List<TouchActionUpgradeDisplayData> = emptyList()
) {
    /**
     * Labels the output State(...) and lists every property in declaration order. Update this
     * string when fields are added.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, destinations=$destinations, selectedDestination=$selectedDestination, " +
            "commands=$commands, defaultCommands=$defaultCommands, selectedCommands=$selectedCommands, " +
            "disabledCommands=$disabledCommands, upgradableCommands=$upgradableCommands)"
}
