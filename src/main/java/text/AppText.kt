/*
 * Wraps Material 3's Text so a caller gets the design system's defaults: the primary text colour
 * and body style read from AppTheme, unlimited lines, and ellipsis overflow.
 */
package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import theme.AppTheme

/** The design system's text: [text] in [style] and [color], cut with an ellipsis after [maxLines]. */
object AppText {

    /**
     * The defaults read AppTheme.colors and AppTheme.typography. Outside AppTheme the composition
     * locals' own factories supply the same dark palette and default typography.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        text: String,
        fontSize: TextUnit? = null,
        color: Color = AppTheme.colors.text.primary,
        style: TextStyle = AppTheme.typography.body,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        minLines: Int = 1,
    ) {
        // A null fontSize becomes TextUnit.Unspecified, so the size comes from style. For example,
        // the body default gives 14 sp.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize ?: TextUnit.Unspecified,
            textAlign = textAlign,
            maxLines = maxLines,
            minLines = minLines,
            overflow = overflow,
            style = style,
        )
    }
}
