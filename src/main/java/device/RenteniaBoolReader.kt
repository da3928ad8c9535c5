package device

import analytics.AnalyticsService
import kotlinx.coroutines.withContext

suspend fun RenteniaDeviceRepository.readBool(): Boolean = withContext(coroutineDispatchers.IO) {
    // Without an analytics service the read yields false instead of failing.
    val analytics: AnalyticsService = renteniaDeviceDataSource.getAnalyticsService() ?: return@withContext false
    analytics.getBooleanValue()
}

/** The boolean read as a use case: reads the flag from [reader]'s device. */
class RenteniaBoolReader(private val reader: RenteniaDeviceRepository) {
    suspend operator fun invoke(): Boolean = reader.readBool()
}
