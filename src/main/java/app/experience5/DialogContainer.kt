package app.experience5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The frame of a sheet or dialog screen: [header] on top, then [content] in a body that scrolls
 * on its own. Each change of the body's scroll offset (in px) goes to [onBodyScrolled]. The
 * padding is in dp; [isFullScreen] makes the frame fill the screen, otherwise it only takes the
 * height it needs.
 */
@Composable
fun DialogContainer(
    horizontalPadding: Int,
    verticalPadding: Int,
    isFullScreen: Boolean,
    onBodyScrolled: (Int) -> Unit,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    val currentOnBodyScrolled = rememberUpdatedState(onBodyScrolled)
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.value }.collect { currentOnBodyScrolled.value(it) }
    }
    val frame = if (isFullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth()
    Column(modifier = frame.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)) {
        header()
        Column(modifier = Modifier.weight(1f, fill = false).verticalScroll(scrollState)) {
            content()
        }
    }
}
