package main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.build.HorizontalAlignment
import app.build.VerticalAlignment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Activity-wide navigation state of the main screen: where the background ellipse should move to.
 */
class NavigationViewModel : ViewModel() {

    /** One move of the background ellipse. */
    data class EllipsePosition(
        val xType: HorizontalAlignment,
        val yType: VerticalAlignment,
        val duration: Long,
        val fromCurrent: Boolean,
    )

    private val positions = MutableSharedFlow<EllipsePosition>(extraBufferCapacity = 1)

    /** Emits each position the ellipse is sent to. */
    val animateToDefaultPosition: SharedFlow<EllipsePosition> = positions.asSharedFlow()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /**
     * After the activity state was restored the ellipse is back in its layout position, so it is
     * put on its default place (centre, bottom) at once, without an animation path.
     */
    suspend fun restoreNavigationState() {
        positions.emit(EllipsePosition(HorizontalAlignment.CENTER, VerticalAlignment.BOTTOM, 0L, false))
    }
}
