@file:JvmName("BatteryLevel")

package battery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.levels.LevelItem
import app.ui3.LevelItemCard

/** The wide feed card of [item] (the other kind of its restart lambda, app/ui3/ComposeInvoker). */
@Composable
fun render(modifier: Modifier, item: LevelItem, onClick: () -> Unit) {
    LevelItemCard(modifier, item, onClick, wide = true)
}
