package device

import analytics.AnalyticsService
import kotlinx.coroutines.withContext

// ---------- Float value writer ----------
suspend fun RenteniaDeviceRepository.writeFloat(amount: Float) {
    withContext(coroutineDispatchers.IO) {
        // Without an analytics service the write is silently skipped.
        val analytics: AnalyticsService = renteniaDeviceDataSource.getAnalyticsService() ?: return@withContext null
        analytics.setFloatValue(amount)
    }
}

/** The float write as a use case: writes [value] to [writer]'s device. */
class RenteniaFloatWriter(private val writer: RenteniaDeviceRepository, private val value: Float) {
    suspend operator fun invoke() = writer.writeFloat(value)
}
