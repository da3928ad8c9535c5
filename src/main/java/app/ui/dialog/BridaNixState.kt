package app.ui.dialog

import app.crosssell4.BridaNixFragmentKey

data class BridaNixState(
    @JvmField val showBridaNix: Boolean,
    @JvmField val bridaNixFragment: BridaNixFragmentKey?,
) {
    /**
     * Prints as "State(...)" rather than the default BridaNixState name.
     */
    override fun toString(): String =
        "State(showBridaNix=" + showBridaNix + ", bridaNixFragment=" + bridaNixFragment + ")"
}
