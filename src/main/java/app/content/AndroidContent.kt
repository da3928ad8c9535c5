/*
 * Draws a Material 3 alert dialog whose body is an optional message above one single-line text
 * field. The caller owns the field's text: the field shows `value` and hands each edit to
 * onValueChange, so the text changes only when the caller recomposes with the new value. The
 * dismiss button and a dismiss request (back press or a tap outside) both call onDismiss. Each
 * packed colour goes through `color`, so 0 leaves a slot on its Material default.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.input.ContentPadding
import app.input.TextStyleHolder

/**
 * A dialog with a title, an optional message, one text field and a confirm and a dismiss button
 * (app.ixnovan.CalibrationDialogContent kind 1). Colours come packed (Color.value, 0 for the
 * default), sizes in dp; each tag, when given, is the test tag of its element.
 */
object AndroidContent {

    /**
     * Zero becomes Color.Unspecified, which Material components replace with their theme colour.
     * Any other number is used as the Color's own packed value, so passing someColor.value gives
     * back someColor.
     */
    private fun color(packed: Long): Color = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

    /**
     * A null tag leaves the modifier unchanged, so untagged elements carry no test tag at all.
     */
    private fun Modifier.tagged(tag: String?): Modifier = if (tag != null) testTag(tag) else this

    /**
     * Some of the parameters are never read in the body below. The `fieldPadding` parameter sets
     * the confirm button's content padding, not the text field's.
     */
    @JvmStatic
    @Composable
    fun show(
        modifier: Modifier?,
        title: String,
        titleColor: Long,
        message: String,
        messageColor: Long,
        messageStyle: TextStyle?,
        containerColor: Long,
        borderColor: Long,
        contentPadding: Float,
        spacing: Float,
        confirmLabel: String,
        confirmColor: Long,
        confirmTextColor: Long,
        confirmElevation: Float,
        disabledTextColor: Long,
        dismissLabel: String,
        dismissColor: Long,
        value: String,
        placeholderColor: Long,
        placeholder: String?,
        fieldColor: Long,
        fieldBorderColor: Long,
        fieldElevation: Float,
        focusedBorderColor: Long,
        cornerSize: Float,
        fieldPadding: ContentPadding,
        fieldTextStyle: TextStyleHolder,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        onValueChange: (String) -> Unit,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        titleTag: String?,
        messageTag: String?,
        fieldTag: String?,
        placeholderTag: String?,
        confirmTag: String?,
        dismissTag: String?,
    ) {
        // The container is the one colour where 0 does not mean the theme default: it gives white
        // instead.
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier ?: Modifier,
            containerColor = if (containerColor == 0L) Color.White else color(containerColor),
            title = { Text(title, color = color(titleColor), modifier = Modifier.tagged(titleTag)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
                    // Leaving out an empty message entirely avoids an extra `spacing` gap above
                    // the field, because spacedBy puts that gap between every pair of children in
                    // the column.
                    if (message.isNotEmpty()) {
                        // The message falls back to TextStyle.Default when no style is given, not
                        // to the dialog's text style.
                        Text(
                            message,
                            color = color(messageColor),
                            style = messageStyle ?: TextStyle.Default,
                            modifier = Modifier.tagged(messageTag),
                        )
                    }
                    // The focused and unfocused states share `fieldColor` as their background.
                    // When `placeholder` is null, the placeholder slot is left empty.
                    OutlinedTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth().tagged(fieldTag),
                        textStyle = fieldTextStyle.style,
                        placeholder = placeholder?.let {
                            { Text(it, color = color(placeholderColor), modifier = Modifier.tagged(placeholderTag)) }
                        },
                        leadingIcon = leadingIcon,
                        trailingIcon = trailingIcon,
                        singleLine = true,
                        shape = RoundedCornerShape(cornerSize.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = color(focusedBorderColor),
                            unfocusedBorderColor = color(fieldBorderColor),
                            focusedContainerColor = color(fieldColor),
                            unfocusedContainerColor = color(fieldColor),
                        ),
                    )
                }
            },
            confirmButton = {
                TextButton(
                    onClick = onConfirm,
                    modifier = Modifier.tagged(confirmTag),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = color(confirmColor),
                        disabledContentColor = color(disabledTextColor),
                    ),
                    contentPadding = PaddingValues(fieldPadding.horizontal.dp, fieldPadding.vertical.dp),
                ) {
                    // The label has no colour of its own. It takes the button's content colour
                    // from textButtonColors, which is `confirmColor` while the button is enabled.
                    Text(confirmLabel)
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss, modifier = Modifier.tagged(dismissTag)) {
                    // Here the colour is set on the label itself, and the dismiss button keeps its
                    // default colours.
                    Text(dismissLabel, color = color(dismissColor))
                }
            },
        )
    }
}
