package app.sidetone

/**
 * Call side tone of the connected headset (hearing one's own voice during calls): whether it is
 * on, and its gain. Registered among the device capabilities under this class.
 */
interface SideToneControl : capability.CapabilityItem {

    suspend fun isEnabled(): Boolean

    suspend fun setState(enable: Boolean)

    suspend fun getGain(): Float

    suspend fun setGain(value: Float)
}

/** The side-tone capability under the name the device controller implements. */
typealias SideTone = SideToneControl
