package modifiers

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A solid [color] border of [widthDp] dp drawn along [shape]. */
fun Modifier.withBorder(widthDp: Float, color: Color, shape: Shape): Modifier =
    border(widthDp.dp, color, shape)
