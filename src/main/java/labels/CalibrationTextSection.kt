package labels

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** A block of text of the calibration screens, in the given style and colour. */
@Composable
fun CalibrationTextSection(
    title: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle,
    titleColor: Color,
    textAlign: TextAlign? = null,
) {
    Text(text = title, modifier = modifier, style = titleStyle, color = titleColor, textAlign = textAlign)
}
