/*
 * Holds a snapshot of the sheet's visibility flags, selected fragment and connection mode. Its
 * toString replaces the data class default and prints it under the name State.
 */
package app.ui.sheet

import app.alvimex.BridaNixKey
import presets.ConnectionState2

data class BridaNixState(
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixKey?,
    val showMultiMode: Boolean,
    val mode: ConnectionState2,
) {
    override fun toString(): String =
        "State(showBridaNix=$showBridaNix, bridaNixFragment=$bridaNixFragment, " +
            "showMultiMode=$showMultiMode, mode=$mode)"
}
