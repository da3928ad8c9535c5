/*
 * Draws a radio-style single-choice list from (id, label) pairs. The caller owns the selection: a
 * tap only reports its id, and the check mark moves only once the caller passes that id back in as
 * selectedId.
 */
package app.ui.compose3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A single-choice list of (id, label) [items]; the one whose id is [selectedId] is checked, and a
 * tap on a row hands its id to [onItemClick].
 */
@Composable
fun OptionList(items: List<Pair<String, String>>, selectedId: String?, onItemClick: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // Rows follow list order, and an empty list draws an empty column. Duplicate ids all show
        // as checked when that id is selected.
        for ((id, label) in items) {
            // The whole row and its radio button report the same id, so a tap anywhere on the row
            // selects it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(id) }
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null selectedId matches no id, so no row is checked.
                RadioButton(selected = id == selectedId, onClick = { onItemClick(id) })
                Text(
                    text = label,
                    modifier = Modifier.padding(start = 8.dp),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}
