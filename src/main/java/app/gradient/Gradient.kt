package app.gradient

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A left-to-right colour gradient of a sheet's theme (app.sheettheme.SheetTheme.gradients). */
class Gradient(val colors: List<Color>)

/** The [gradient] as a horizontal brush, kept across recompositions while the gradient is the same. */
@Composable
fun rememberBrush(gradient: Gradient): Brush = remember(gradient) { Brush.horizontalGradient(gradient.colors) }

/**
 * A rounded button filled with [backgroundBrush] over [backgroundColor], framed by [borderBrush]
 * (over [borderColor]); a [title] line and a smaller [subtitle] line, in [contentColor] where no
 * colour of their own applies. A tap calls [onClick].
 */
@Composable
fun GradientButton(
    title: String,
    titleColor: Color,
    subtitle: String,
    subtitleColor: Color,
    backgroundBrush: Brush,
    backgroundColor: Color,
    borderBrush: Brush,
    borderColor: Color,
    contentColor: Color,
    cornerRadius: Dp,
    fillWidth: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    Column(
        modifier = (if (fillWidth) Modifier.fillMaxWidth() else Modifier)
            .background(backgroundColor, shape)
            .background(backgroundBrush, shape)
            .border(1.dp, borderColor, shape)
            .border(1.dp, borderBrush, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            Text(text = title, color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(text = subtitle, color = subtitleColor, fontSize = 13.sp)
        }
    }
}
