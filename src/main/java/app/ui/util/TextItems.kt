/*
 * Draws a one-line input field whose text is owned by the caller: each edit goes out through
 * onValueChange, and the field shows only what comes back as text. TextItemCompact forwards every
 * argument to TextItemWithDetails and passes null for the six icon and button parameters, so the
 * compact form never shows a clear or show/hide button. TextItemWithDetails keeps two pieces of
 * remembered state, focus and whether masking is lifted. Both feed the border and the visual
 * transformation on each recomposition. Around the field it stacks an optional title above, and
 * optional error and label-with-counter lines below.
 */
@file:JvmName("TextItems")

package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A one-line input field (the short form of [TextItemWithDetails], without its clear and
 * show/hide buttons). The compiled restart lambda app/ui/compose/ContentLambdaTwo re-runs it.
 */
@Composable
@JvmName("TextItemCompact")
fun TextItemCompact(
    modifier: Modifier?,
    text: String?,
    textColor: Color,
    placeholder: String?,
    placeholderColor: Color,
    shape: Shape?,
    backgroundColor: Color,
    borderColor: Color,
    borderWidth: Dp,
    cornerRadius: Dp,
    errorText: String?,
    errorColor: Color,
    errorBorderColor: Color,
    errorSpacing: Dp,
    labelColor: Color,
    label: String?,
    counterColor: Color,
    title: String?,
    titleColor: Color,
    prefix: String?,
    prefixColor: Color,
    cursorColor: Color,
    iconSize: Dp,
    focusedBorderColor: Color,
    focusedBorderWidth: Dp,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    visualTransformation: VisualTransformation?,
    tag: String?,
    onValueChange: (String) -> Unit,
    onFocusChange: (() -> Unit)?,
    onDone: (() -> Unit)?
) {
    // Arguments are positional, so their order must match TextItemWithDetails' parameter list
    // exactly; many neighbours share a type (Color, Dp), so a shift in either signature compiles
    // but puts values in the wrong slots. The six trailing nulls fill startIconDescription through
    // toggleDescription.
    TextItemWithDetails(
        modifier, text, textColor, placeholder, placeholderColor, shape, backgroundColor, borderColor,
        borderWidth, cornerRadius, errorText, errorColor, errorBorderColor, errorSpacing, labelColor, label,
        counterColor, title, titleColor, prefix, prefixColor, cursorColor, iconSize, focusedBorderColor,
        focusedBorderWidth, keyboardOptions, keyboardActions, visualTransformation, tag, onValueChange,
        onFocusChange, onDone, null, null, null, null, null, null
    )
}

/**
 * A one-line input field: [title] above it; the field ([text], or [placeholder] while empty, after
 * an optional [prefix]) in a box of [shape] (else corners of [cornerRadius]) on [backgroundColor],
 * outlined in [borderColor] / [borderWidth], [focusedBorderColor] / [focusedBorderWidth] while
 * focused and [errorBorderColor] while [errorText] is shown; below it [errorText] (after
 * [errorSpacing]) and [label] with the text's length in [counterColor]. Each edit goes to
 * [onValueChange]; gaining focus runs [onFocusChange]; the keyboard's done action runs [onDone]
 * unless [keyboardActions] are given. With [clearDescription] a button of that text empties the
 * field; with [toggleDescription] a button of that text shows the text plain while held on
 * (undoing [visualTransformation]). [startIconDescription] / [endIconDescription] and their tags
 * describe icons that no caller hands in, so nothing is drawn for them. [iconSize] is the least
 * height of those buttons. The compiled restart lambda app/ui/compose/ContentLambdaThree re-runs it.
 */
@Composable
@JvmName("TextItemWithDetails")
fun TextItemWithDetails(
    modifier: Modifier?,
    text: String?,
    textColor: Color,
    placeholder: String?,
    placeholderColor: Color,
    shape: Shape?,
    backgroundColor: Color,
    borderColor: Color,
    borderWidth: Dp,
    cornerRadius: Dp,
    errorText: String?,
    errorColor: Color,
    errorBorderColor: Color,
    errorSpacing: Dp,
    labelColor: Color,
    label: String?,
    counterColor: Color,
    title: String?,
    titleColor: Color,
    prefix: String?,
    prefixColor: Color,
    cursorColor: Color,
    iconSize: Dp,
    focusedBorderColor: Color,
    focusedBorderWidth: Dp,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    visualTransformation: VisualTransformation?,
    tag: String?,
    onValueChange: (String) -> Unit,
    onFocusChange: (() -> Unit)?,
    onDone: (() -> Unit)?,
    startIconDescription: String?,
    startIconTag: String?,
    endIconDescription: String?,
    endIconTag: String?,
    clearDescription: String?,
    toggleDescription: String?
) {
    // Mirrors the field's focus through onFocusChanged and picks the border width. Unless there is
    // an error, it also picks the outline colour.
    var focused by remember { mutableStateOf(false) }
    // Flipped by the toggle button; while true the visual transformation is replaced by None. It
    // starts false, so masked text starts hidden.
    var shown by remember { mutableStateOf(false) }
    // A null text is treated as empty; this one value drives the field, the placeholder check, the
    // clear button and the counter.
    val value = text.orEmpty()
    // An empty errorText counts as no error, the same as null: "" gives no error line and no error
    // border.
    val isError = !errorText.isNullOrEmpty()
    // An explicit shape wins and cornerRadius is then ignored; the same shape is used for the
    // border and the background, so they line up.
    val fieldShape = shape ?: RoundedCornerShape(cornerRadius)
    // Error beats focus, which beats the resting colour. A focused field with errorText "Required"
    // is outlined in errorBorderColor, but at focusedBorderWidth, because the width depends only
    // on focus.
    val outlineColor = when {
        isError -> errorBorderColor
        focused -> focusedBorderColor
        else -> borderColor
    }
    // A null modifier falls back to the empty Modifier.
    Column(modifier = modifier ?: Modifier) {
        // The title is skipped when it is null or empty.
        if (!title.isNullOrEmpty()) {
            Text(text = title, color = titleColor, style = AppTheme.typography.label)
        }
        // The modifier order matters: the test tag and focus listener come first, and the border
        // and background are drawn before the padding, so they enclose the padded text area. A
        // testTag is added only when tag is non-null.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .then(if (tag != null) Modifier.testTag(tag) else Modifier)
                .onFocusChanged { state ->
                    if (state.isFocused && !focused) onFocusChange?.invoke()
                    // This runs after the check above: onFocusChange fires only on the change from
                    // unfocused to focused, not on losing focus or on repeated focused callbacks.
                    // Assigning first would make the check never succeed.
                    focused = state.isFocused
                }
                .border(if (focused) focusedBorderWidth else borderWidth, outlineColor, fieldShape)
                .background(backgroundColor, fieldShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            textStyle = AppTheme.typography.body.copy(color = textColor),
            cursorBrush = SolidColor(cursorColor),
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions(onDone = { onDone?.invoke() }),
            visualTransformation = if (shown) VisualTransformation.None else visualTransformation ?: VisualTransformation.None,
            singleLine = true,
            decorationBox = { innerField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The prefix is inside the decoration box, so it sits within the border, left
                    // of the text.
                    if (!prefix.isNullOrEmpty()) {
                        Text(text = prefix, color = prefixColor, style = AppTheme.typography.body)
                    }
                    // Weight 1 gives the text the width left over after the prefix and buttons.
                    // The placeholder and the inner field share this Box, so the placeholder sits
                    // where the cursor is.
                    Box(modifier = Modifier.weight(1f)) {
                        // The placeholder disappears as soon as the value has one character.
                        if (value.isEmpty() && !placeholder.isNullOrEmpty()) {
                            Text(text = placeholder, color = placeholderColor, style = AppTheme.typography.body)
                        }
                        // The decoration box must call innerField once; drawn after the
                        // placeholder, it lies on top of it.
                        innerField()
                    }
                    // The check is only for null, so an empty clearDescription still shows a
                    // button. The field empties only if the caller stores the "" it is handed.
                    if (clearDescription != null && value.isNotEmpty()) {
                        // iconSize is only a minimum height, so a larger button label can make the
                        // button taller.
                        TextButton(onClick = { onValueChange("") }, modifier = Modifier.heightIn(min = iconSize)) {
                            Text(text = clearDescription)
                        }
                    }
                    // The button shows whenever toggleDescription is non-null, even without a
                    // visualTransformation, when toggling changes nothing visible.
                    if (toggleDescription != null) {
                        TextButton(onClick = { shown = !shown }, modifier = Modifier.heightIn(min = iconSize)) {
                            Text(text = toggleDescription)
                        }
                    }
                }
            }
        )
        // isError already guarantees a non-empty errorText; orEmpty only satisfies the nullable
        // type.
        if (isError) {
            Spacer(modifier = Modifier.height(errorSpacing))
            Text(text = errorText.orEmpty(), color = errorColor, style = AppTheme.typography.caption)
        }
        // The counter appears only together with a non-empty label.
        if (!label.isNullOrEmpty()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Weight 1 pushes the counter to the end of the row.
                Text(text = label, color = labelColor, style = AppTheme.typography.caption, modifier = Modifier.weight(1f))
                // This counts the raw value, not the masked display, in UTF-16 units: "abc" shows
                // "3".
                Text(text = value.length.toString(), color = counterColor, style = AppTheme.typography.caption)
            }
        }
    }
}
