package device

import analytics.AnalyticsService
import kotlinx.coroutines.withContext

// ---------- Boolean state writer ----------
suspend fun RenteniaDeviceRepository.writeState(enabled: Boolean) {
    withContext(coroutineDispatchers.IO) {
        // No analytics service means the state is silently not written.
        val analytics: AnalyticsService = renteniaDeviceDataSource.getAnalyticsService() ?: return@withContext null
        analytics.setState(enabled)
    }
}
