package app.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The loading spinner the equalizer landing page shows over its content while the presets load
 * (EqualizerFragment passes showCloseIcon = state.isLoading); see [progress.LoadingIndicator].
 */
@Composable
fun HeadDragIcon(color: Color, modifier: Modifier = Modifier) = progress.LoadingIndicator(modifier, color)
