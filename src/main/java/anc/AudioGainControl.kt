package anc

import kotlinx.coroutines.flow.Flow

/**
 * Device control for the hearing mode (ANC / transparency / off) and the ANC and transparency
 * gains; registered in the device's control map under this class.
 */
interface AudioGainControl : capability.CapabilityItem {
    /** The hearing modes the device supports. */
    fun getListener(): AudioListener

    fun getHearingModeSupport(): AudioListener? = getListener()

    suspend fun getState(): AncMode

    suspend fun setMode(mode: AncMode)

    suspend fun observeStateChange(): Flow<AncMode>

    suspend fun getAncGain(): Float

    suspend fun setAncGain(value: Float)

    suspend fun getTransparencyGain(): Float

    suspend fun setTransparencyGain(value: Float)
}
