package app.spotify

import app.events.EventManager
import app.events.holders.EventManagerWrapper
import crosssell.BridaNixState

/**
 * The app-wide session state of the touch-controls screens: one component, built on first use, so
 * every FeatureViewModel observes the same cross-selling tile state and the same event manager.
 */
class SpotifyHolder {

    private val sessionState = lazy { SessionState() }

    fun getSessionState(): SessionState = sessionState.value

    /** The session's shared objects, each built on first read. */
    class SessionState {
        @JvmField
        val bridaNixState: Lazy<BridaNixState> = lazy { BridaNixState() }

        @JvmField
        val eventManagerState: Lazy<EventManagerWrapper> = lazy { EventManagerWrapper(EventManager()) }
    }

    companion object {
        @JvmField
        val instance = SpotifyHolder()
    }
}
