/*
 * Deactivates this app on Android with the stored id token as bearer, then clears local UMS data;
 * returns null when no token exists.
 */
package app.manifest

import app.di12.AppContainer as AppKitDeviceSide
import app.ums.api.DeactivateApi

internal suspend fun syncManifests(
    service: UmsRepository,
    appId: String,
): Unit? {
    val bearerToken = AppKitDeviceSide
        .getConfig()
        .fetchSettings()
        .idToken
        ?: return null

    service.apiProvider.createService<DeactivateApi>()
        .deactivate(appId, "android", bearerToken)

    service.umsDataSource.clear()
    return Unit
}
