package viewobserver

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState

/**
 * Calls [onLayout] after each layout pass of [view] (and once at once, so values read from the
 * view, such as its window insets, are known from the first composition). The listener is removed
 * when the composable leaves the composition.
 */
@Composable
fun ObserveViewLayout(view: View, onLayout: () -> Unit) {
    val callback = rememberUpdatedState(onLayout)
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener { callback.value() }
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(listener)
        callback.value()
        onDispose {
            // The observer taken at the start may have died when the view was re-attached.
            if (observer.isAlive) observer.removeOnGlobalLayoutListener(listener)
            else view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
