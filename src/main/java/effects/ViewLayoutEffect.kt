package effects

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState

/**
 * Runs [onLayout] once when it enters the composition and again after every layout of [view]
 * (e.g. when its padding from window insets changes), until it leaves the composition.
 */
@Composable
fun ViewLayoutEffect(view: View, onLayout: () -> Unit) {
    val currentOnLayout = rememberUpdatedState(onLayout)
    DisposableEffect(view) {
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> currentOnLayout.value() }
        view.addOnLayoutChangeListener(listener)
        currentOnLayout.value()
        onDispose { view.removeOnLayoutChangeListener(listener) }
    }
}
