package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.button.style.ButtonContent
import app.ui.button.style.ButtonSize

/**
 * Everything a button shows: [text] (and [subtitle]) in [textColor] on [backgroundColor]
 * ([disabledBackgroundColor] while not [enabled]), the optional leading, trailing and background
 * graphics, and [graphicSpacing] dp between a graphic and the text.
 */
data class ButtonOptions(
    val text: String,
    val textColor: Color,
    val cornerRadius: Dp,
    val subtitle: String?,
    val backgroundColor: Color,
    val disabledBackgroundColor: Color,
    val elevation: Dp,
    val leadingGraphic: ImageBitmap?,
    val trailingGraphic: ImageBitmap?,
    val backgroundGraphic: ImageBitmap?,
    val enabled: Boolean,
    val graphicSpacing: Int,
    val contentType: ButtonContent,
    val maxLines: Int,
    val size: ButtonSize = ButtonSize.Large,
    val contentPadding: PaddingValues? = null,
    val textStyle: TextStyle? = null,
)
