package app.connect

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.build.HorizontalAlignment
import app.build.VerticalAlignment
import app.dashboard.DismissEvent
import app.dashboard.RedirectTarget
import app.events.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MainViewModel @Inject constructor() : ViewModel() {

    /**
     * Each show call sends a Pair of horizontal and vertical alignment, the shape
     * MainScreenCallback kind 0 casts to.
     */
    val events = EventChannel()

    private val startDestination = MutableLiveData<Int>()

    /** The id of the navigation graph's start destination, set once the start state is known. */
    val viewAction: LiveData<Int> get() = startDestination

    private val redirectionTargets = MutableStateFlow<RedirectTarget>(DismissEvent.INSTANCE)

    /**
     * The redirection asked for by the latest intent (DismissEvent until one asks). A StateFlow:
     * repeating the current target notifies no collector.
     */
    val redirections: StateFlow<RedirectTarget> get() = redirectionTargets

    fun showCenterBottom() {
        events.send(Pair(HorizontalAlignment.CENTER, VerticalAlignment.BOTTOM))
    }

    fun showLeftTop() {
        events.send(Pair(HorizontalAlignment.LEFT, VerticalAlignment.TOP))
    }

    fun showRightTop() {
        events.send(Pair(HorizontalAlignment.RIGHT, VerticalAlignment.TOP))
    }

    /** Starts the navigation graph at [directory]. */
    fun showStartDestination(directory: Directory) {
        startDestination.value = directory.navigationId
    }

    /** Publishes the redirection that the intent's extras ask for, if any. */
    suspend fun redirect(intent: Intent) {
        redirectFromIntent(intent)
    }

    internal suspend fun publish(target: RedirectTarget) {
        redirectionTargets.emit(target)
    }
}
