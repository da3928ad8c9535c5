/*
 * Calls disconnect on the RentaNex singleton with appDetailsUrl and suspends until it returns.
 */
package app.paywall.detail

import app.di12.AppContainer.rentaNex as RentaNex

private class SyncJob(
    private val appDetailsUrl: String,
) {
    suspend fun run() {
        RentaNex.getSingleton().disconnect(appDetailsUrl)
    }
}
