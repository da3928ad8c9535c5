package state

import androidx.compose.runtime.Composable

/** Something that draws a state it is handed. */
interface StateHolder {

    /** Draws [state]. */
    @Composable
    fun render(state: Any?)
}
