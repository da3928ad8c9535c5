/*
 * Decides whether a failed flow should retry, always waiting one second first. Repository errors
 * always retry, with no limit on attempts, while media player errors retry unless the service is
 * unavailable.
 */
package app.dashboard

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class RetryOnErrorJob(private val type: Type) {

    enum class Type {
        REPOSITORY_ERROR,
        MEDIA_PLAYER_ERROR,
    }

    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable, attempt: Long): Boolean {
        when (type) {
            Type.REPOSITORY_ERROR -> {
                Logger.warn("Battery | Retrying due to error", error)
                delay(1000)
                return true
            }
            Type.MEDIA_PLAYER_ERROR -> {
                Logger.info("Media player track: retrying after error", error)
                // The delay runs before the check, so even an MsdkServiceUnavailableException that
                // ends retrying waits a second.
                delay(1000)
                return error !is MsdkServiceUnavailableException
            }
        }
    }
}
