/*
 * State for a load in progress, with an optional painter.
 */
package coil.compose

import androidx.compose.ui.graphics.painter.Painter

data class Loading(
    override val painter: Painter?,
) : AsyncImagePainter.State()
