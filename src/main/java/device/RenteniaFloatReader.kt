package device

import analytics.AnalyticsService
import kotlinx.coroutines.withContext

suspend fun RenteniaDeviceRepository.readFloat(): Float = withContext(coroutineDispatchers.IO) {
    // Without an analytics service the read yields 0f instead of failing.
    val analytics: AnalyticsService = renteniaDeviceDataSource.getAnalyticsService() ?: return@withContext 0f
    analytics.getFloatValue().toFloat()
}

/** The float read as a use case: reads the value from [reader]'s device. */
class RenteniaFloatReader(private val reader: RenteniaDeviceRepository) {
    suspend operator fun invoke(): Float = reader.readFloat()
}
