package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** A paragraph of body text in [style] and [color], cut with an ellipsis after [maxLines]. */
@Composable
fun BodyText(modifier: Modifier, text: String, color: Color, style: TextStyle, maxLines: Int) {
    Text(text = text, modifier = modifier, color = color, style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}
