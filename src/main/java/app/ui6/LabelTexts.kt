@file:JvmName("LabelTexts")

package app.ui6

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A tappable label (the 20-parameter LabelText that app.ui.compose.ContentLambdaOne restarts; its
 * parameters are named as in the source form the left-out grab-bag helpers/UiHelpers holds):
 * [text] in [textColor] with a shadow ([shadowDx], [shadowDy], [shadowAlpha]) over
 * [backgroundColor] with a [borderColor] outline, then [secondaryText] in [secondaryTextColor]
 * when there is one and [progress] when given; a tap runs [onClick]. The font family, icon,
 * storage and link parameters are taken as the callers pass them and not drawn (nothing shows
 * how), and the pressed colour is left to the surface's own ripple.
 */
@Composable
fun LabelText(
    modifier: Modifier,
    text: String,
    textColor: Color,
    secondaryText: String,
    secondaryTextColor: Color,
    backgroundColor: Color,
    shadowDx: Float,
    shadowDy: Float,
    fontFamilyClass: String,
    leadingIconColor: Color,
    trailingIconColor: Color,
    shadowAlpha: Float,
    borderColor: Color,
    pressedColor: Color,
    leadingIconType: String?,
    onClick: () -> Unit,
    storageKey: String?,
    openLink: String?,
    trailingIconUrl: String?,
    progress: String?,
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text(
                text = text,
                color = textColor,
                style = TextStyle(
                    shadow = Shadow(Color.Black.copy(alpha = shadowAlpha.coerceIn(0f, 1f)), Offset(shadowDx, shadowDy)),
                ),
            )
            if (secondaryText.isNotEmpty()) {
                Text(text = secondaryText, color = secondaryTextColor)
            }
            if (progress != null) {
                Text(text = progress, color = secondaryTextColor)
            }
        }
    }
}
