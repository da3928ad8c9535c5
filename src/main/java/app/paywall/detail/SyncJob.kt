package app.paywall.detail

import app.packages.RentaNex

private class SyncJob(
    private val appDetailsUrl: String,
) {
    suspend fun run() {
        // Only disconnects; state is not changed.
        RentaNex.getSingleton().disconnect(appDetailsUrl)
    }
}
