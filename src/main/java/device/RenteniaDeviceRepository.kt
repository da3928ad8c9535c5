package device

import app.coroutines.CoroutineDispatchers
import datasource.BragiDeviceDataSource

/**
 * Repository for Rentenia device communication.
 *
 * Provides typed read/write methods that delegate to [BragiDeviceDataSource]
 * for raw analytics service access.
 */
class RenteniaDeviceRepository(
    val renteniaDeviceDataSource: BragiDeviceDataSource,
    val coroutineDispatchers: CoroutineDispatchers,
) {
    /** The dispatchers under the name the settings screen reads them by. */
    val dispatchers: CoroutineDispatchers get() = coroutineDispatchers
}
