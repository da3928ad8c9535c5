package app.configuration

import app.levels.StatusResult
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException

class FetchDeviceLinksSafely(
    private val repository: ConfigurationRepository,
    private val applicationId: String,
    private val applicationVersion: String,
    private val deviceId: String,
) {
    /**
     * A timeout after ten seconds throws an Exception subtype, so the catch also turns it into
     * null; cancellation of the calling coroutine is rethrown.
     */
    suspend operator fun invoke(): StatusResult? =
        try {
            withTimeout(
                timeMillis = 10000L,
            ) {
                FetchDeviceLinks(
                    repository = repository,
                    applicationId = applicationId,
                    applicationVersion = applicationVersion,
                    deviceId = deviceId,
                ).invoke()
            }
        } catch (e: TimeoutCancellationException) {
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
}
