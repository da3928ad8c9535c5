@file:JvmName("Throwables")

package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentenia.earbuds.R
import com.rentenia.feature.equalizer.R as EqualizerR
import theme.AppTheme

/**
 * A line of body text: [text] in at most [maxLines] lines, in the body colour when [enabled] and
 * dimmed otherwise.
 */
@Composable
fun SimpleText(modifier: Modifier, text: String, maxLines: Int, enabled: Boolean) {
    val color = AppTheme.colors.content.body
    Text(
        text = text,
        modifier = modifier,
        color = if (enabled) color else color.copy(alpha = 0.4f),
        style = AppTheme.typography.body,
        maxLines = maxLines
    )
}

/**
 * A button of at least [minHeight] dp that shows [content] and runs [onClick] when [enabled].
 */
@Composable
fun BoundButton(modifier: Modifier, minHeight: Int, enabled: Boolean, content: @Composable () -> Unit, onClick: () -> Any?) {
    Button(onClick = { onClick() }, modifier = modifier.heightIn(min = minHeight.dp), enabled = enabled) {
        content()
    }
}

/**
 * The page of one preset: a row per action, read from the restart lambda's order
 * (app/ui/composables/PresetPageComposable kind 0): [onCustom] opens the custom preset, [onReset]
 * resets it, [onSave] saves it when [enabled], and [onCancel] leaves. A tap on the preset at
 * [selected] (when one is) hands its index to [onSelect].
 */
@Composable
fun PresetPage(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Int?,
    onSave: () -> Unit,
    onReset: () -> Unit,
    onSelect: (Int) -> Unit,
    onCancel: () -> Unit,
    onCustom: () -> Unit
) {
    Column(modifier = modifier) {
        if (selected != null) {
            TextButton(onClick = { onSelect(selected) }) {
                Text(text = (selected + 1).toString(), style = AppTheme.typography.body)
            }
        }
        TextButton(onClick = onCustom) { Text(text = stringResource(EqualizerR.string.custom_eq_title)) }
        TextButton(onClick = onReset) { Text(text = stringResource(R.string.factory_reset_agree_p06)) }
        Button(onClick = onSave, enabled = enabled) { Text(text = stringResource(R.string.dialog_confirm_save_button)) }
        TextButton(onClick = onCancel) { Text(text = stringResource(R.string.cancel)) }
    }
}
