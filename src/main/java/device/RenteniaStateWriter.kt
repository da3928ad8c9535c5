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

/** The boolean state write as a use case: writes [value] to [writer]'s device. */
class RenteniaStateWriter(private val writer: RenteniaDeviceRepository, private val value: Boolean) {
    suspend operator fun invoke() = writer.writeState(value)
}
