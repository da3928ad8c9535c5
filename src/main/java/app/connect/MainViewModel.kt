package app.connect

import androidx.lifecycle.ViewModel
import app.build.HorizontalAlignment
import app.build.VerticalAlignment
import app.events.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor() : ViewModel() {

    /**
     * Each show call sends a Pair of horizontal and vertical alignment, the shape
     * MainScreenCallback kind 0 casts to.
     */
    val events = EventChannel()

    fun showCenterBottom() {
        events.send(Pair(HorizontalAlignment.CENTER, VerticalAlignment.BOTTOM))
    }

    fun showLeftTop() {
        events.send(Pair(HorizontalAlignment.LEFT, VerticalAlignment.TOP))
    }

    fun showRightTop() {
        events.send(Pair(HorizontalAlignment.RIGHT, VerticalAlignment.TOP))
    }
}
