package analytics

/**
 * Device-side value control the headphone data source offers (looked up by class): one float
 * value and one on/off state, read and written on the device.
 */
interface AnalyticsService {
    suspend fun getFloatValue(): Float

    suspend fun setFloatValue(value: Float)

    suspend fun getBooleanValue(): Boolean

    suspend fun setState(enabled: Boolean)
}
