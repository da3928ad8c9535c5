package app.configuration

import app.levels.ProfileResult
import kotlinx.coroutines.withTimeout

class FetchAppLinksSafely(
    private val repository: ConfigurationRepository,
    private val applicationId: String,
    private val applicationVersion: String,
) {
    /**
     * Returns null after ten seconds or on any exception, including the timeout's own cancellation
     * exception.
     */
    suspend operator fun invoke(): ProfileResult? =
        try {
            withTimeout(
                timeMillis = 10000L,
            ) {
                FetchAppLinks(
                    repository = repository,
                    applicationId = applicationId,
                    applicationVersion = applicationVersion,
                ).invoke()
            }
        } catch (e: Exception) {
            null
        }
}
