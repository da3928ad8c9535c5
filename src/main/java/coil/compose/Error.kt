/*
 * State for a failed load: the ErrorResult plus an optional painter.
 */
package coil.compose

import androidx.compose.ui.graphics.painter.Painter
import coil.request.ErrorResult

data class Error(
    override val painter: Painter?,
    val result: ErrorResult,
) : AsyncImagePainter.State()
