package bridanix

import app.pridavio.BridaNixFragmentInfo

/**
 * The embedded view shows only when showBridaNix is true and the info is non-null.
 */
data class State(
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixFragmentInfo?,
)
