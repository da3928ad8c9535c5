@file:JvmName("TileComponents")

package rx

import android.graphics.drawable.Drawable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.flow.Flow

/**
 * A tile with an [icon] over its [title]; a tap calls [onClick] while [enabled]. A [selected]
 * tile is outlined in the primary colour.
 */
@Composable
fun actionTile(
    modifier: Modifier,
    selected: Boolean,
    enabled: Boolean,
    title: String,
    icon: Drawable?,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (icon != null) {
                val bitmap = remember(icon) { icon.toBitmap().asImageBitmap() }
                Image(bitmap = bitmap, contentDescription = null, modifier = Modifier.size(32.dp))
            }
            Text(text = title, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * A tile with a [title] and a switch whose state comes from [checked] ([initialChecked] until it
 * gives a value); the switch takes taps while [enabled] and hands the new state to
 * [onCheckedChange].
 */
@Composable
fun flowTile(
    modifier: Modifier,
    title: String,
    checked: Flow<Boolean>,
    enabled: Boolean,
    initialChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val isChecked by checked.collectAsState(initial = initialChecked)
    Card(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, style = MaterialTheme.typography.bodyMedium)
            Switch(checked = isChecked, onCheckedChange = onCheckedChange, enabled = enabled)
        }
    }
}
