/*
 * Shows either a loading spinner or the list of languages, never both. The selection mark comes
 * from each Language's isSelected, so it moves only when the caller supplies an updated list.
 */
@file:JvmName("LanguageLists")

package app.ui6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import languages.Language
import theme.AppTheme

/**
 * The voice-control language list: a progress indicator while [languageListLoading] or
 * [isLoading], otherwise one row per language, the chosen one marked; a tap hands the language
 * to [onLanguageClick].
 */
@Composable
fun LanguageList(
    isLoading: Boolean,
    languageListLoading: Boolean,
    languages: List<Language>,
    onLanguageClick: (Language) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // Either flag hides the whole list. An empty list with neither flag set shows nothing at
        // all.
        if (isLoading || languageListLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else {
            // Rows keep the list's order.
            languages.forEach { language ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onLanguageClick(language) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row and its radio button both call onLanguageClick with the same
                    // language, so a tap anywhere on the row acts alike.
                    RadioButton(selected = language.isSelected, onClick = { onLanguageClick(language) })
                    Text(text = language.name, color = AppTheme.colors.content.body, style = AppTheme.typography.body)
                }
            }
        }
    }
}
