/*
 * Shows any list of items as text lines in a full-width column spaced 8 dp apart, followed by a
 * footer the caller supplies.
 */
package app.audio7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The shortcut items, one line each, then [footer]. */
@Composable
fun itemList(items: List<Any?>, footer: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each item is shown through toString(), so a null item prints as "null".
        items.forEach { item ->
            Text(text = item.toString(), style = MaterialTheme.typography.bodyLarge)
        }
        // The footer sits in the same column, so it gets the same 8 dp spacing.
        footer()
    }
}
