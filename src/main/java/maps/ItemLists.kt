@file:JvmName("ItemLists")

package maps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A list of [items], one text row each, that hands the tapped item to [onItemClick]; while
 * [isLoading] or [isListLoading] a progress indicator stands in for it (as LanguageList does).
 */
@Composable
fun renderItems(
    isLoading: Boolean,
    isListLoading: Boolean,
    items: List<Any?>,
    onItemClick: (Any?) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        if (isLoading || isListLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else {
            items.forEach { item ->
                Text(
                    text = item.toString(),
                    modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(vertical = 12.dp)
                )
            }
        }
    }
}
