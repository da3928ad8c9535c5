/*
 * Draws one full-width Material 3 button whose height comes from a ComposeContentSize and whose
 * label is a text sized in dp. The container colour, content colour and resting elevation go
 * straight to Material's button defaults, and lineSpacing arranges the label inside a full-width
 * row.
 */
package button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.ComposeContentSize
import components.ComposeContentType

/** A full-width button showing [textLink] ([contentType] TEXT), [size] giving its height. */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    textLink: String,
    textSize: Dp,
    textColor: Color,
    colorStates: Color,
    contentColor: Color,
    elevation: Dp,
    size: ComposeContentSize,
    contentType: ComposeContentType,
    lineSpacing: Arrangement.Horizontal,
    onClick: () -> Unit,
) {
    // The when is an expression, so every ComposeContentSize entry needs a height here; Large
    // gives a fixed 56 dp.
    val height = when (size) {
        ComposeContentSize.Large -> 56.dp
    }
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        colors = ButtonDefaults.buttonColors(containerColor = colorStates, contentColor = contentColor),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = lineSpacing) {
            when (contentType) {
                // Converting textSize through the current density keeps the label's rendered size
                // at textSize dp, so the user's font scale does not enlarge it. The label is
                // painted in textColor, which may differ from the contentColor given to the
                // button.
                ComposeContentType.TEXT -> Text(
                    text = textLink,
                    color = textColor,
                    fontSize = with(LocalDensity.current) { textSize.toSp() },
                )
            }
        }
    }
}
