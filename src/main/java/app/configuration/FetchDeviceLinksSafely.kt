package app.configuration

import app.levels.StatusResult
import kotlinx.coroutines.withTimeout

class FetchDeviceLinksSafely(
    private val repository: ConfigurationRepository,
    private val applicationId: String,
    private val applicationVersion: String,
    private val deviceId: String,
) {
    /**
     * A timeout after ten seconds throws an Exception subtype, so the catch also turns it into
     * null.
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
        } catch (e: Exception) {
            null
        }
}
