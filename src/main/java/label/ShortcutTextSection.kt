package label

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** A block of text in [textStyle] and [color], at most [maxLines] lines. */
@Composable
fun ShortcutTextSection(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textStyle: TextStyle,
    maxLines: Int,
) {
    Text(text = text, modifier = modifier, color = color, style = textStyle, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}
