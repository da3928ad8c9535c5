package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The design system's loading spinner; see [progress.LoadingIndicator]. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color) = progress.LoadingIndicator(modifier, color)
