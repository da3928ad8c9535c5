package app.configuration

import app.levels.ProfileResult
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException

class FetchAppLinksSafely(
    private val repository: ConfigurationRepository,
    private val applicationId: String,
    private val applicationVersion: String,
) {
    /**
     * Returns null after ten seconds or on any exception, including the timeout's own cancellation
     * exception; cancellation of the calling coroutine is rethrown.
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
        } catch (e: TimeoutCancellationException) {
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
}
