/*
 * Immutable screen state held by the view model and replaced through copy.
 */
package app.crosssell3

import app.crosssell2.BridaNixFragmentArgs

data class State(
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val showDialog: Boolean,
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixFragmentArgs?
)
