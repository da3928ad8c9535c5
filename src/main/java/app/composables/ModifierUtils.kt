@file:JvmName("ModifierUtils")

package app.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/*
 * Button-like containers that the restart lambdas of app.compose2 (TextInvoker, ModifiedInvoker,
 * ButtonInvoker) replay with the arguments they keep. [elevation] and [borderWidth] are in dp.
 */

/** A button showing [label] in [textStyle] followed by [content]; a tap runs [interaction]. */
@Composable
fun applyText(
    modifier: Modifier,
    label: String,
    textStyle: TextStyle,
    shape: Shape,
    enabled: Boolean,
    elevation: Float,
    borderWidth: Float,
    focusable: Boolean,
    content: @Composable () -> Unit,
    interaction: () -> Unit,
) {
    Button(
        onClick = interaction,
        modifier = modifier.focusProperties { canFocus = focusable },
        enabled = enabled,
        shape = shape,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation.dp),
        border = outline(borderWidth),
    ) {
        Text(label, style = textStyle)
        content()
    }
}

/** An empty button container in [colors]; a tap runs [interaction]. */
@Composable
fun applyModified(
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    colors: ButtonColors,
    shape: Shape,
    enabled: Boolean,
    elevation: Float,
    borderWidth: Float,
    focusable: Boolean,
    interaction: () -> Unit,
) {
    Button(
        onClick = interaction,
        modifier = modifier.focusProperties { canFocus = focusable },
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation.dp),
        border = outline(borderWidth),
    ) {}
}

/** A button container in [colors] with [border] drawn [borderWidth] wide; a tap runs [interaction]. */
@Composable
fun applyButton(
    modifier: Modifier,
    textStyle: TextStyle,
    shape: Shape,
    colors: ButtonColors,
    border: BorderStroke?,
    elevation: Float,
    borderWidth: Float,
    enabled: Boolean,
    interaction: () -> Unit,
) {
    Button(
        onClick = interaction,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation.dp),
        border = border?.let { BorderStroke(borderWidth.dp, it.brush) },
    ) {}
}

/** An outline of the theme's outline colour, or none when [width] is not positive. */
@Composable
private fun outline(width: Float): BorderStroke? =
    if (width > 0f) BorderStroke(width.dp, MaterialTheme.colorScheme.outline) else null
