/*
 * Orders a command list in two steps. First, sort places commands whose name starts with
 * TELEPHONY_ ahead of the others. Then, only if no such command is present, DEVICE_NO_ACTION is
 * moved to index 0, for example [A, B, DEVICE_NO_ACTION] becomes [DEVICE_NO_ACTION, A, B].
 */
package com.rentenia.sdk.android.api.ui.feature

import com.rentenia.sdk.android.api.model.ui.Command
import javax.inject.Inject

class SortCommandsUseCase @Inject constructor() {

    /**
     * Moves DEVICE_NO_ACTION to index 0 when the list contains no telephony command.
     */
    private fun reorderTelephonyDeviceNoAction(commands: List<Command>): List<Command> {
        // A single TELEPHONY_ name anywhere is enough to return the list untouched, including
        // wherever DEVICE_NO_ACTION sits.
        val telephonyCommand = commands.find { it.name.startsWith("TELEPHONY_") }
        return if (telephonyCommand != null) {
            commands
        } else {
            val noActionCmd = commands.find { it == Command.DEVICE_NO_ACTION }

            if (noActionCmd != null) {
                val newCommands = commands.toMutableList()
                // remove drops only the first equal element, which is the one find returned. If
                // DEVICE_NO_ACTION appears twice, the later copy stays in place.
                newCommands.remove(noActionCmd)
                newCommands.add(0, noActionCmd)
                newCommands
            } else {
                commands
            }
        }

    }

    fun sort(commands: List<Command>): List<Command> {
        // Telephony commands go before non-telephony ones; other pairs keep their order
        val compareTelephonyFirst = { c1: Command, c2: Command ->
            if (c1.name.startsWith("TELEPHONY_") && !c2.name.startsWith("TELEPHONY_")) -1 else 0
        }
        // sortedWith returns a new list, so the caller's list is never modified. The no-action
        // move then works on this sorted copy.
        val sortedCommands = commands.sortedWith { o1, o2 -> compareTelephonyFirst.invoke(o1, o2) }
        return reorderTelephonyDeviceNoAction(sortedCommands)
    }
}
