package app.ui.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.models.CommandSectionViewState
import app.ui.text.AppText
import theme.AppTheme

/**
 * The [items] one under another, each as a line of body text, indented by [horizontalPadding].
 * A [CharSequence] item is shown as it is, a voice-control command section as its name (a string
 * resource) and its commands' names (a section without commands is not shown), any other item by
 * its text form.
 */
@Composable
fun ItemsList(horizontalPadding: Dp, items: List<*>) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        for (item in items) {
            if (item == null) continue
            val lines = when (item) {
                is CharSequence -> listOf(item.toString())
                is CommandSectionViewState -> if (item.commands.isEmpty()) emptyList() else listOf(stringResource(item.sectionName)) + item.commands.map { it.localizedTexts.name }
                else -> listOf(item.toString())
            }
            for (line in lines) AppText(
                text = line,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body,
            )
        }
    }
}
