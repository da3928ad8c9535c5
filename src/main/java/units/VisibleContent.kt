package units

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable

/** Shows [content] while [visibleState] is (or is going to be) visible, fading it in and out. */
@Composable
fun render(visibleState: MutableTransitionState<Boolean>, content: @Composable () -> Unit) {
    AnimatedVisibility(visibleState = visibleState) {
        content()
    }
}
