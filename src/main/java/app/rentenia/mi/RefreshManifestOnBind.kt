/*
 * Refreshes the manifest, logging and swallowing any `Exception` so binding proceeds.
 */
package app.rentenia.mi

import app.di12.AppContainer
import app.logging.Logger2

internal suspend fun refreshManifestOnBind() {
    try {
        AppContainer.rentaNex.refresh(false)
    } catch (e: Exception) {
        Logger2.error("Error refreshing manifest on device bind", e)
    }
}
