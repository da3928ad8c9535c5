/*
 * Builds the design system's family of buttons on one private frame and one private label, so
 * every variant applies shape, fill, 1 dp border, click handling and padding in the same order.
 * Each public function that uses the frame only chooses the shape, colours, padding and content it
 * hands to ButtonBox; ThemedIconButton instead builds its own round box so it can track presses.
 * Labels fall back to the theme's button typography and are dropped when their text is empty.
 */
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonType
import theme.AppTheme

/** The button sizes of the design system (padding around the content). */
typealias ButtonSize = buttonstyle.ButtonSize

/**
 * The frame of the design system's buttons: [shape] filled with [background], framed by
 * [borderColor], padded by [padding], with [content] centred by [arrangement].
 */
@Composable
private fun ButtonBox(
    modifier: Modifier,
    shape: Shape,
    background: Color,
    borderColor: Color,
    padding: PaddingValues,
    enabled: Boolean,
    onClick: () -> Unit,
    arrangement: Arrangement.Horizontal = Arrangement.Center,
    content: @Composable () -> Unit,
) {
    // The clip and background come before the clickable and the padding, so the whole padded area
    // is filled, framed and tappable. The 1 dp border follows the shape, and when enabled is false
    // taps are ignored while the look stays the same.
    Row(
        modifier = modifier
            .clip(shape)
            .background(background, shape)
            .border(BorderStroke(1.dp, borderColor), shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(padding),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) { content() }
}

/**
 * Draws nothing for empty text. Otherwise it shows up to two centred lines in the given style, or
 * in the theme's button style when none is given.
 */
@Composable
private fun ButtonLabel(text: String, color: Color, style: TextStyle?) {
    if (text.isNotEmpty()) {
        Text(text = text, color = color, style = style ?: AppTheme.typography.button, textAlign = TextAlign.Center, maxLines = 2)
    }
}

/** The filled main button: [text] or [image] (as [type] says) on [backgroundColor]. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    borderColor: Color = backgroundColor,
    textColor: Color,
    shape: Shape? = null,
    cornerRadius: Dp? = null,
    image: ImageBitmap? = null,
    type: ButtonType = ButtonType.TEXT,
    size: ButtonSize = ButtonSize.Medium,
    textStyle: TextStyle? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // An explicit shape wins. Otherwise the corners use cornerRadius, or the theme's button corner
    // radius when that is null too.
    val buttonShape = shape ?: RoundedCornerShape(cornerRadius ?: AppTheme.dimensions.button.cornerRadius)
    ButtonBox(modifier, buttonShape, backgroundColor, borderColor, size.padding, enabled, onClick) {
        // The image is used only for IMAGE with a non-null image; it is tinted with textColor and
        // described by the text unless the text is empty. Every other case shows the label.
        if (type == ButtonType.IMAGE && image != null) {
            Image(bitmap = image, contentDescription = text.ifEmpty { null }, colorFilter = ColorFilter.tint(textColor))
        } else {
            ButtonLabel(text, textColor, textStyle)
        }
    }
}

/** The plain second button: [text] in [textColor] without a fill. */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    size: ButtonSize = ButtonSize.Medium,
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
) {
    // The transparent fill and border leave only the label visible, and the button is always
    // enabled.
    ButtonBox(modifier, RoundedCornerShape(AppTheme.dimensions.button.cornerRadius), Color.Transparent, Color.Transparent, size.padding, true, onClick) {
        ButtonLabel(text, textColor, textStyle)
    }
}

/** A filled button with rounded corners of [cornerRadius]. */
@Composable
fun RoundedButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    borderColor: Color = backgroundColor,
    textColor: Color,
    cornerRadius: Dp,
    size: ButtonSize = ButtonSize.Large,
    onClick: () -> Unit,
) {
    // Defaults to Large padding, and its label always uses the theme's button style because no
    // text style is passed.
    ButtonBox(modifier, RoundedCornerShape(cornerRadius), backgroundColor, borderColor, size.padding, true, onClick) {
        ButtonLabel(text, textColor, null)
    }
}

/** The full-width "continue" button at the foot of a screen, raised by [elevation]. */
@Composable
fun ContinueVerticalButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    borderColor: Color,
    contentColor: Color,
    cornerRadius: Dp,
    elevation: Dp = 0.dp,
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    // The shadow is added to the caller's modifier before ButtonBox clips, so it is drawn around
    // the shape rather than cut off; with the default 0 dp elevation there is none. The padding is
    // always Large, whatever the caller wants.
    ButtonBox(modifier.shadow(elevation, shape), shape, containerColor, borderColor, ButtonSize.Large.padding, true, onClick) {
        ButtonLabel(text, contentColor, textStyle)
    }
}

/**
 * A round icon button of [size]: [icon] tinted with [iconTint] on [containerColor]
 * ([pressedContainerColor] while pressed).
 */
@Composable
fun ThemedIconButton(
    modifier: Modifier = Modifier,
    contentDescription: String?,
    containerColor: Color,
    pressedContainerColor: Color = containerColor,
    iconTint: Color,
    size: Dp,
    icon: ImageBitmap?,
    contentType: ButtonType = ButtonType.IMAGE,
    buttonSize: ButtonSize = ButtonSize.Small,
    padding: PaddingValues = buttonSize.padding,
    onClick: () -> Unit,
) {
    // Remembered so the press state survives recomposition; there is no ripple, only the swap to
    // pressedContainerColor.
    val interaction = remember { MutableInteractionSource() }
    val pressed by interaction.collectIsPressedAsState()
    // The box is sized first and padded afterwards, so the padding shrinks the room left for the
    // icon: size 40 dp with Small padding (12 by 6 dp) leaves 16 by 28 dp. RoundedCornerShape(50)
    // means 50 percent, which makes a circle of the square box.
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(50))
            .background(if (pressed) pressedContainerColor else containerColor)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        // A TEXT contentType or a null icon leaves the circle empty.
        if (icon != null && contentType == ButtonType.IMAGE) {
            Image(bitmap = icon, contentDescription = contentDescription, colorFilter = ColorFilter.tint(iconTint))
        }
    }
}

/**
 * An outlined button: [text] in [textColor] framed by [contentColor], with caps of [capColor]
 * and [capPadding] at both ends.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    contentColor: Color,
    capColor: Color,
    capPadding: Dp,
    size: ButtonSize = ButtonSize.Medium,
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
) {
    // Two frames are drawn. The caller's modifier first gets a capColor border and then capPadding
    // on both sides, and ButtonBox draws its own contentColor border inside that. With capPadding
    // 8 dp, an 8 dp gap that is neither filled nor tappable sits between the frames at each end.
    ButtonBox(
        modifier.border(BorderStroke(1.dp, capColor), RoundedCornerShape(AppTheme.dimensions.button.cornerRadius)).padding(horizontal = capPadding),
        RoundedCornerShape(AppTheme.dimensions.button.cornerRadius), Color.Transparent, contentColor, size.padding, true, onClick,
    ) {
        ButtonLabel(text, textColor, textStyle)
    }
}

/** A filled button of [buttonText] on [backgroundColor], padded by [leftRightPadding] at the sides. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    textColor: Color,
    buttonTextColor: Color = textColor,
    backgroundColor: Color,
    leftRightPadding: Dp = 0.dp,
    size: ButtonSize = ButtonSize.Medium,
    onButtonClick: () -> Unit,
) {
    // leftRightPadding is applied before ButtonBox's clip, so it is empty space outside the fill
    // and the tap area. The border is drawn in textColor, while the label uses buttonTextColor,
    // which defaults to the same colour.
    ButtonBox(
        modifier.padding(horizontal = leftRightPadding), RoundedCornerShape(AppTheme.dimensions.button.cornerRadius),
        backgroundColor, textColor, size.padding, true, onButtonClick,
    ) {
        ButtonLabel(buttonText, buttonTextColor, null)
    }
}

/** A filled button of [text] on [backgroundColor], clickable while [enabled]. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    backgroundColor: Color,
    borderColor: Color,
    contentColor: Color,
    cornerRadius: Dp,
    size: ButtonSize = ButtonSize.Medium,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
) {
    // A disabled button sets its background's alpha to 0.4, replacing rather than scaling the
    // given alpha, and ButtonBox ignores its taps. horizontalArrangement places the label within
    // the row.
    ButtonBox(
        modifier, RoundedCornerShape(cornerRadius), if (enabled) backgroundColor else backgroundColor.copy(alpha = 0.4f),
        borderColor, size.padding, enabled, onClick, horizontalArrangement,
    ) {
        ButtonLabel(text, contentColor, textStyle)
    }
}
