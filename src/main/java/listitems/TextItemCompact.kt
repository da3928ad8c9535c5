/*
 * Builds a clickable column that holds a row of text with an optional icon and, below it, an
 * optional underline. The icon is wrapped in a local composable so that the same code can be
 * placed before or after the text, as reverseLayout chooses.
 */
package listitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A compact list row: [text] with [iconLeft] beside it (after the text when [reverseLayout]),
 * underlined by a [underlineThickness] line of [underlineTint]. As an entry of a list of choices
 * ([isButtonsList]) the row spreads over the width with the icon at the far side.
 */
@Composable
fun TextItemCompact(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    isButtonsList: Boolean = false,
    iconLeft: ImageBitmap? = null,
    height: Dp = 22.dp,
    reverseLayout: Boolean = false,
    underlineThickness: Dp = 0.dp,
    underlineTint: Color = Color.Transparent,
    onClick: () -> Unit = {},
) {
    // The click area covers the whole column, underline included.
    Column(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // SpaceBetween pushes the text and the icon to opposite ends only in buttons-list mode;
        // otherwise they pack at the start.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            horizontalArrangement = if (isButtonsList) Arrangement.SpaceBetween else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is a square whose side is height (22 dp by default); without iconLeft it
            // draws nothing.
            val icon: @Composable () -> Unit = {
                if (iconLeft != null) {
                    Image(bitmap = iconLeft, contentDescription = null, modifier = Modifier.size(height))
                }
            }
            // The 12 dp spacer stays even when iconLeft is null, so text without an icon is still
            // offset by 12 dp, before it or after it when reversed.
            if (!reverseLayout) {
                icon()
                Spacer(Modifier.width(12.dp))
            }
            Text(text = text, color = textColor, style = AppTheme.typography.body)
            if (reverseLayout) {
                Spacer(Modifier.width(12.dp))
                icon()
            }
        }
        // At the default of 0 dp the underline Box is left out entirely.
        if (underlineThickness > 0.dp) {
            Box(Modifier.fillMaxWidth().height(underlineThickness).background(underlineTint))
        }
    }
}
