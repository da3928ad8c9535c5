@file:JvmName("TextInputFields")

package app.core2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A text field showing [text] in [textStyle] and [color] on [backgroundColor]; every edit goes to
 * [onClick] (the caller's name for its change callback). [contentDescription] is its label and
 * [content] is drawn after the field.
 */
@Composable
@JvmName("TextInputField")
fun TextInputField(
    modifier: Modifier = Modifier,
    text: String,
    contentDescription: String,
    textStyle: TextStyle,
    color: Color,
    backgroundColor: Color,
    content: @Composable () -> Unit,
    enabled: Boolean = true,
    onClick: (String) -> Unit
) {
    Row(modifier = modifier.background(backgroundColor), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = text,
            onValueChange = onClick,
            enabled = enabled,
            label = { Text(contentDescription) },
            textStyle = textStyle.copy(color = color),
            modifier = Modifier.weight(1f)
        )
        content()
    }
}
