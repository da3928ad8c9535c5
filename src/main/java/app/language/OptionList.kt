/*
 * Draws the voice-control language list as one Compose column, taking all its state from
 * parameters and reporting taps through one callback, so it keeps no state of its own. The loading
 * check comes first and ends the column early, so the busy bar and the rows are never drawn while
 * the list loads.
 */
package app.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.models.LanguageModel
import app.ui.text.AppText
import theme.AppTheme

/**
 * The voice-control languages of the device: a progress indicator while [isListLoading], else one
 * row per [LanguageModel] in [languages] with the selected one marked. While [isBusy] (a language
 * change is running) a progress bar shows above the rows and taps are ignored; otherwise a tap on a
 * row calls [onLanguageClick] with its language.
 */
@Composable
fun OptionList(isBusy: Boolean, isListLoading: Boolean, languages: List<*>, onLanguageClick: (Any?) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (isListLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp).align(Alignment.CenterHorizontally),
                color = AppTheme.colors.brand.primary,
            )
            // Leaves only the column's lambda, so with isListLoading and isBusy both true just the
            // spinner shows.
            return@Column
        }
        if (isBusy) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                color = AppTheme.colors.brand.primary,
            )
        }
        // The list is untyped, so entries that are not LanguageModel are skipped: three entries
        // with one null draw two rows.
        for (language in languages.filterIsInstance<LanguageModel>()) {
            // The row and its radio button call the same callback, so a tap on either picks the
            // language; while busy both stop taking taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !isBusy) { onLanguageClick(language) }
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Takes the width left after the radio button, which keeps the button at the row's
                // end.
                Column(modifier = Modifier.weight(1f)) {
                    AppText(text = language.name, color = AppTheme.colors.content.body, style = AppTheme.typography.body, maxLines = 1)
                    val remark = language.remark
                    // A null or empty remark draws no second line, so the row is one line tall.
                    if (!remark.isNullOrEmpty()) {
                        AppText(text = remark, color = AppTheme.colors.content.secondary, style = AppTheme.typography.bodySmall, maxLines = 1)
                    }
                }
                // A null onClick makes the radio button ignore taps while a change runs.
                RadioButton(
                    selected = language.isSelected,
                    onClick = if (isBusy) null else ({ onLanguageClick(language) }),
                    colors = RadioButtonDefaults.colors(selectedColor = AppTheme.colors.brand.primary),
                )
            }
        }
    }
}
