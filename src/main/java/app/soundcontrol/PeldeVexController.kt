package app.soundcontrol

/**
 * The sound-personalization (PeldeVex) controls of the connected headset: processing on/off and
 * its intensity. app.mimi2.PeldeVexRepository implements it over the device data source.
 */
interface PeldeVexController {
    /** Reads the intensity from the headset and publishes it. */
    suspend fun updateIntensity(): Int

    /** The current intensity. */
    suspend fun getIntensity(): Int

    /** Re-reads the whole processing state from the headset. */
    suspend fun refreshState()

    /** Re-reads whether processing is enabled. */
    suspend fun refreshEnabled(): Boolean

    suspend fun setEnabled(enabled: Boolean)

    suspend fun setIntensity(int: Int)
}
