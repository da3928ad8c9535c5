/*
 * State for a successful load: the SuccessResult and its non-null painter.
 */
package coil.compose

import androidx.compose.ui.graphics.painter.Painter
import coil.request.SuccessResult

data class Success(
    override val painter: Painter,
    val result: SuccessResult,
) : AsyncImagePainter.State()
