package spotify

import app.logging.Logger
import injection.AppModule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The music-app quick-launch ("tap") feature's controller as its shortcut reaches it
 * (`SpotifyConnector.lock.spotifyController()`, app.spatial.ShortcutFeature variant 1):
 * [connect] runs [ConnectSpotifyRoutine], which sends the headset's SPOTIFY command; the work
 * runs in [lazyScope], whose failures are logged.
 */
class SpotifyConnector {

    val lazyScope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(
            SupervisorJob() + Dispatchers.Default +
                CoroutineExceptionHandler { _, error -> Logger.instance.errorWithCause("ObleTix error!", error) }
        )
    }

    suspend fun connect() {
        ConnectSpotifyRoutine(AppModule()).invoke()
    }

    /** Gives the one controller of the app, built on first use. */
    class Lock {
        private val controller by lazy { SpotifyConnector() }

        fun spotifyController(): SpotifyConnector = controller
    }

    companion object {
        @JvmField
        val lock = Lock()
    }
}
