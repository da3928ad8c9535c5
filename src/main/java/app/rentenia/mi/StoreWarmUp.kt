/*
 * Marks `rentaNex` connected, then requests experiences, in that order.
 */
package app.rentenia.mi

import app.di12.AppContainer

internal suspend fun storeWarmUp() {
    with(AppContainer.rentaNex) {
        markConnected()
        getExperiences()
    }
}
