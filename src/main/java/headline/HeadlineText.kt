/*
 * Renders a headline above a short accent bar, stacked in a full-width column with 12dp of space
 * below. The caller's modifier is applied first, and fillMaxWidth and the bottom padding are added
 * after it.
 */
package headline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppTheme
import typography.TitleType

/** A section title in the style of [type], underlined by a short bar in [accentColor]. */
@Composable
fun HeadlineText(
    text: String,
    color: Color,
    accentColor: Color,
    type: TitleType = TitleType.HEADLINE,
    modifier: Modifier = Modifier,
) {
    // The when is an expression over an enum, so it must be exhaustive. Adding a TitleType will
    // not compile until that type gets a style here.
    val style = when (type) {
        TitleType.HEADLINE -> AppTheme.typography.headline
    }
    Column(modifier = modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        Text(text = text, color = color, style = style)
        Spacer(Modifier.height(4.dp))
        // A Spacer with a background draws the bar, 24dp wide and 2dp high, 4dp below the text.
        Spacer(Modifier.width(24.dp).height(2.dp).background(accentColor))
    }
}
