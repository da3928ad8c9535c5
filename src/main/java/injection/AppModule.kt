package injection

import app.experience3.ControllerHolder
import control.CommandController

/**
 * The music-app quick-launch ("tap") feature's module as ConnectSpotifyRoutine takes it:
 * [spotifyController] is the connected headset's command controller, looked up on first read.
 */
class AppModule {
    val spotifyController: Lazy<CommandController?> = lazy { ControllerHolder.current().controller }
}
