/*
 * Asks the repository's device service to refresh its state, forcing the refresh when refresh is
 * true.
 */
package app.remote

internal suspend fun refreshDeviceSync(repository: DeviceSyncRepository, refresh: Boolean) {
    repository.renteniaDeviceDataSource.requireService().refreshState( forceRefresh = refresh)
}
