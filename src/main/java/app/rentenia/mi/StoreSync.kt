/*
 * Requests experiences from `rentaNex`, returning nothing to the caller.
 */
package app.rentenia.mi

import app.di12.AppContainer

internal suspend fun storeSync() {
    AppContainer.rentaNex.getExperiences()
}
