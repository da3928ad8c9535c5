/*
 * Sends raw audio bytes to the cloud from the coroutine context taken from the repository's
 * dispatchers.
 */
package app.audio.flow

import app.injection.StoreDependencies
import app.luna2.CloudSyncContext
import kotlinx.coroutines.withContext

/**
 * Sends data to Luna Cloud
 */
class SendCloudDataUseCase(
    private val cloudInputFlow: LunaCloudDependencies
    ) {

    suspend operator fun invoke(data: ByteArray){
        // Both casts throw ClassCastException for any other implementation.
        val dataSource = cloudInputFlow.lunaCloudRepository as CloudSyncContext

        withContext((dataSource.dispatchers as StoreDependencies).coroutine) {
            dataSource.sendAudioBytes(data)
        }

    }

}
