package app.ui.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import theme.AppTheme

/**
 * The [items] one under another, each as a line of body text, indented by [horizontalPadding].
 * A [CharSequence] item is shown as it is, any other item by its text form.
 */
@Composable
fun ItemsList(horizontalPadding: Dp, items: List<*>) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        for (item in items) {
            if (item == null) continue
            AppText(
                text = (item as? CharSequence)?.toString() ?: item.toString(),
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body,
            )
        }
    }
}
