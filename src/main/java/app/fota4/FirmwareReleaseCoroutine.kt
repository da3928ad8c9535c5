/*
 * Fetches the manifest with a true flag and stores its fota release in toRevision, or an empty
 * string when fota or release is null.
 */
package app.fota4

import app.di12.AppContainer

internal suspend fun FotaViewModel.fetchFirmwareRelease() {
    val refresh = AppContainer.appKit.fetchManifest(true)
    toRevision = refresh.fota?.release ?: ""
}
