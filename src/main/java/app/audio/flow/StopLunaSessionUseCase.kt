package app.audio.flow

import app.assistant3.Connected
import app.assistant3.Connecting
import app.core2.Logger
import app.holders.LunaCloudRepository
import app.luna2.CloudSyncContext

class StopLunaSessionUseCase(
    private val lunaCloudRepository: LunaCloudRepository
) {

    /** The session repository, as the Luna audio model reads it (its client's state and events). */
    val repository: LunaCloudRepository get() = lunaCloudRepository

    fun stopSession() {
        Logger.debug("LNA | StopLunaSessionUseCase")
        val internalClient = (lunaCloudRepository as CloudSyncContext).remoteDataSource.cloudSocketClient
        val socket = internalClient.webSocket
        val state = internalClient.connectionState

        // A close is only attempted while connecting or connected; with no socket or any other
        // state it only logs.
        if (socket != null &&
            (state.value == Connecting || state.value == Connected)
            ) {
            // Close the session gracefully with the application-defined code 4999.
            socket.close(4999, "Requested close session")
        } else {
            Logger.debug("LNA | WebSocket | disconnect received but socket not connecting or connected (currently: ${state.value})")
        }
    }
}
