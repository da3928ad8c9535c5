/*
 * Draws the design system's pill button in Compose. An outer box sets its size, shape, background
 * and click handling, and a row inside lays out the optional icon and the text. The pressed state
 * comes from the same interaction source the click handler reports to, so the background changes
 * colour while the button is held down.
 */
package designcomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import designbutton.ButtonContentType
import designbutton.ButtonSize

/**
 * The design system's button: a rounded pill on [backgroundColor] ([pressedBackgroundColor] while
 * pressed) showing [text] or, for [ButtonContentType.IMAGE], only [icon] ([iconSize] dp, tinted
 * with [contentColor]); tagged [testTag] for tests.
 */
@Composable
fun DesignButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    pressedBackgroundColor: Color,
    contentColor: Color,
    iconSize: Int,
    testTag: String,
    icon: ImageBitmap?,
    contentType: ButtonContentType,
    size: ButtonSize,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; a new one on each pass would lose the
    // pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    // Read as state, so each press and release recomposes the button with the other background.
    val pressed by interactionSource.collectIsPressedAsState()
    // The minimum width equals the height, so a Small icon-only button is at least 36 by 36 dp,
    // and the 50 percent corners make its ends fully round. With indication null, the colour swap
    // is the only press feedback. Icon-only buttons get 6 dp of side padding, text buttons 16 dp.
    Box(
        modifier = modifier
            .testTag(testTag)
            .height(size.heightDp.dp)
            .defaultMinSize(minWidth = size.heightDp.dp)
            .clip(RoundedCornerShape(50))
            .background(if (pressed) pressedBackgroundColor else backgroundColor)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = if (contentType == ButtonContentType.IMAGE) 6.dp else 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                Image(
                    bitmap = icon,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(contentColor),
                    modifier = Modifier.size(iconSize.dp),
                )
            }
            // A TEXT button still shows its icon when one is given; IMAGE only drops the text.
            if (contentType != ButtonContentType.IMAGE) {
                Text(text = text, color = contentColor)
            }
        }
    }
}
