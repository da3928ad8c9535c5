/*
 * Builds one box-shaped button that shows either a tinted image or a text label, clipped to
 * rounded corners, with its own press tracking instead of a ripple. The remembered interaction
 * source feeds both the click handling and the pressed flag that swaps the background colour. The
 * action lambda also decides whether the box is clickable at all.
 */
package buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import buttonstyle.ButtonSize
import theme.AppTheme
import ui.compose.lambdas.ContentType

/**
 * The design system's button: [icon] tinted with [contentColor] (or [text] in that colour, as
 * [contentType] says) on [backgroundColor], [pressedBackgroundColor] while pressed, with corners of
 * [cornerRadius] and [contentPadding] around the content. Without [onUserActionEvent] it is not clickable.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    contentDescription: String?,
    text: String = "",
    icon: ImageBitmap? = null,
    backgroundColor: Color,
    pressedBackgroundColor: Color = backgroundColor,
    contentColor: Color,
    cornerRadius: Dp,
    size: ButtonSize = ButtonSize.Medium,
    contentType: ContentType = ContentType.TEXT,
    contentPadding: PaddingValues = size.padding,
    enabled: Boolean = true,
    onUserActionEvent: (() -> Unit)?,
) {
    // Remembered so the same source, and with it the press state, survives recomposition; the
    // clickable below reports its presses into it.
    val interaction = remember { MutableInteractionSource() }
    // True only while a press is in progress; with the default pressedBackgroundColor equal to
    // backgroundColor, the swap has no visible effect.
    val pressed by interaction.collectIsPressedAsState()
    val shape = RoundedCornerShape(cornerRadius)
    // The padding comes last, so the whole padded area is tappable, and indication = null removes
    // the ripple, leaving the colour swap as the only press feedback. The click stays off when
    // enabled is false or the action is null, and the content description is set only when it is
    // non-empty.
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (pressed) pressedBackgroundColor else backgroundColor, shape)
            .clickable(interactionSource = interaction, indication = null, enabled = enabled && onUserActionEvent != null) { onUserActionEvent?.invoke() }
            .semantics { if (!contentDescription.isNullOrEmpty()) this.contentDescription = contentDescription }
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        // IMAGE with a null icon falls back to the text; if the text is empty as well, the box
        // stays empty but keeps its padding.
        if (contentType == ContentType.IMAGE && icon != null) {
            Image(bitmap = icon, contentDescription = null, colorFilter = ColorFilter.tint(contentColor))
        } else if (text.isNotEmpty()) {
            Text(text = text, color = contentColor, style = AppTheme.typography.button)
        }
    }
}
