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
