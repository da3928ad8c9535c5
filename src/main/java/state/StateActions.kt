@file:JvmName("StateActions")

package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

/** The commands that drive a state (the first value applyState is keyed on). */
interface CommandFlow

/** One state to draw. */
interface StateSnapshot

/**
 * Draws [snapshot] through [holder], in a group keyed on [commands], [first] and [second] so that
 * a new command source or value draws it afresh.
 */
@Composable
fun applyState(holder: StateHolder, commands: CommandFlow, first: Any?, second: Any?, snapshot: StateSnapshot) {
    key(commands, first, second) {
        holder.render(snapshot)
    }
}
