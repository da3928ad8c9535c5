package bridanix

import app.pridavio.BridaNixFragmentInfo

/**
 * The embedded view shows only when showBridaNix is true and the info is non-null.
 */
data class State2(
    @JvmField val showBridaNix: Boolean,
    @JvmField val bridaNixFragment: BridaNixFragmentInfo?,
)
