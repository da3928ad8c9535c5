package device

import analytics.AnalyticsService
import kotlinx.coroutines.withContext

suspend fun RenteniaDeviceRepository.readFloat(): Float = withContext(coroutineDispatchers.IO) {
    // Without an analytics service the read yields 0f instead of failing.
    val analytics: AnalyticsService = renteniaDeviceDataSource.getAnalyticsService() ?: return@withContext 0f
    analytics.getFloatValue().toFloat()
}
