package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The progress ring in [color], under the package the multipoint sheet imports it from; see [progress.LoadingIndicator]. */
@Composable
fun LoadingIndicator(color: Color) {
    progress.LoadingIndicator(color = color)
}
