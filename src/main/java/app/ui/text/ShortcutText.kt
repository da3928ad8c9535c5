package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** A single text of the design system: [text] in [textStyle], coloured [color]. */
@Composable
fun ShortcutText(
    text: String,
    color: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    Text(text = text, modifier = modifier, color = color, style = textStyle, textAlign = textAlign)
}

/**
 * A text section of the design system: [text] in [textStyle], taking at least [minLines] and at
 * most [maxLines] lines (longer text ends in an ellipsis).
 */
@Composable
fun ShortcutTextSection(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textStyle: TextStyle,
    textAlign: TextAlign? = null,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = textStyle,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        minLines = minLines,
        maxLines = maxOf(minLines, maxLines),
    )
}
