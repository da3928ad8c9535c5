package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player

/**
 * The player role (kind 0) of the grab-bag [LifecycleEventDispatcher]: playback resumes on ON_START
 * and pauses on ON_STOP, so the player only plays while its owner is started.
 */
class PlayerLifecycleObserver(private val player: Player) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> player.play()
            Lifecycle.Event.ON_STOP -> player.pause()
            else -> Unit
        }
    }
}
