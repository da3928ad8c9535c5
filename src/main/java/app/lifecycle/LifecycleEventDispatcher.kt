/*
 * A single LifecycleEventObserver whose kind number picks one of six behaviours for its target.
 * Kind 0 plays and pauses a player. Kind 1 releases a Releasable on destroy. Kind 2 copies the
 * target state into a Navigator and its back stack. Kind 3 keeps a dialog fragment in step with a
 * dialog back stack. Kind 4 refreshes or silences the RentaNex view model, and any other kind
 * toggles a SavedStateRestarter. The target must have the type that its kind expects, or the cast
 * throws ClassCastException on the first event.
 */
package app.lifecycle

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.assistant3.Disconnected
import app.welnoza.RentaNexDialogFragment
import app.welnoza.refresh
import app.common.Releasable
import app.di12.AppContainer
import app.experience4.SavedStateRestarter
import app.logging.Logger2
import app.navigation.Navigator
import app.styles.DialogNavigatorHost
import kotlinx.coroutines.launch

// One observer type shared by several owners; [kind] selects what happens to [target].
class LifecycleEventDispatcher(
  val target: Any,
  val kind: Int
) : LifecycleEventObserver {
  override fun onStateChanged(
    source: LifecycleOwner,
    event: Lifecycle.Event
  ) {
    when (kind) {
      0 -> {
        val player = target as ExoPlayer
        // Playback resumes on ON_START and pauses on ON_STOP (play/pause set playWhenReady), so it
        // only plays while the owner is started.
        when (event) {
          ON_START -> player.play()
          ON_STOP -> player.pause()
          else -> Unit
        }
      }
      1 -> {
        if (event == ON_DESTROY) {
          (target as Releasable).release()
        }
      }
      2 -> {
        val navigator = target as Navigator
        // The navigator's target is updated on every event. Back-stack entries are updated and
        // notified only while the navigator has an observer.
        navigator.target = event.targetState
        if (navigator.observer != null) {
          navigator.backStack.forEach {
            it.value = event.targetState
            it.target()
          }
        }
      }
      3 -> {
        val settingsHost = target as DialogNavigatorHost
        // On creation, a dialog whose tag is not in the back stack dismisses itself at once, so
        // only dialogs that the back stack tracks stay open.
        if (event == ON_CREATE) {
          val host = source as DialogFragment
          val current = settingsHost.state().backStack.value
          val alreadyOpen =
            current.any {
              it.tag == host.tag
            }
          if (!alreadyOpen) {
            host.dismiss()
          }
        } else if (event == ON_STOP) {
          val host = source as DialogFragment
          // The dialog is popped only after it has stopped showing. If it is still visible when
          // the owner stops, the back stack is left alone.
          if (!host.requireDialog().isShowing) {
            val backStack = settingsHost.state().backStack.value
            val dialogId = backStack.findLast {
              it.tag == host.tag
            } ?: throw IllegalStateException(
              "Dialog $host has already been popped off of the Navigation back stack"
            )
            // This case is only logged. The pop below runs anyway and takes with it every entry
            // above the dismissed dialog.
            if (backStack.last() != dialogId) {
              Log.i(
                "DialogFragmentNavigator",
                "Dialog $host was dismissed while it was not the top of the back stack, popping all dialogs above this dismissed dialog"
              )
            }
            settingsHost.popBackStackEntry(dialogId, false)
          }
        }
      }
      4 -> {
        val host = target as RentaNexDialogFragment
        when (event) {
          ON_PAUSE -> {
            val viewModel = host.viewModel
            Logger2.instance.debug("AAK | RentaNexViewModel | onAppPaused")
            // The refresh runs in viewModelScope, so it is cancelled if the view model is cleared
            // first.
            viewModel.viewModelScope.launch {
              viewModel.refresh()
            }
          }
          ON_STOP -> {
            val viewModel = host.viewModel
            val logger = Logger2.instance
            logger.debug("AAK | RentaNexViewModel | onAppStopped")
            // Signed-in users keep audio running after a stop. Only guest mode goes on to disable
            // audio, and only when the session is not already Disconnected.
            if (!AppContainer.userSession.currentUser().isGuestMode) {
              return
            }
            logger.debug("AAK | RentaNexViewModel | onAppStopped -> Guest Mode detected -> stopping luna session")
            val luna = viewModel.preferencesStore.luna
            if (luna.frameworkModule.stateRepository.lunaStateFlow.value !is Disconnected) {
              luna.setAudioEnabled(false)
            }
          }
          else -> Unit
        }
      }
      else -> {
        // This branch handles every kind other than 0 to 4, including negative values. It enables
        // on ON_START and disables on ON_STOP.
        val restarter = target as SavedStateRestarter
        if (event == ON_START) {
          restarter.enabled = true
        } else if (event == ON_STOP) {
          restarter.enabled = false
        }
      }
    }
  }
}
