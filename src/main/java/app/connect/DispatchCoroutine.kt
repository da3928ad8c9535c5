/*
 * Runs collectState on the IO dispatcher and suspends the caller until it returns.
 */
package app.connect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeviceConnectionViewModel.dispatchState() {
    withContext(Dispatchers.IO) {
        collectState()
    }
}
