/*
 * Fetches the remote state, looking up the store anew on each call.
 */
package app.remote

class RemoteStateFetcher(private val deviceSyncRepository: DeviceSyncRepository) {
    suspend fun fetch()= deviceSyncRepository.deviceDataSource.remoteStateStore().fetchState()
}
