package spotify

import app.experience3.ControllerHolder
import control.ControlAction
import injection.AppModule

class ConnectSpotifyRoutine(private val container: AppModule) {

    suspend fun invoke() {
        // Makes sure the lazily created controller exists before the SDK is used
        container.spotifyController.value
        // Throws IllegalStateException when the SDK client has not been set up.
        val client = ControllerHolder.current().controller
            ?: throw IllegalStateException("Not initialized! Call initialize() first")
        client.dispatchAction(ControlAction.SPOTIFY)
    }
}
