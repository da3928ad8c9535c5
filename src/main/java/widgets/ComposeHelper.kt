@file:JvmName("ComposeHelper")

package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.levels.LevelItem
import app.ui3.LevelItemCard

/** The square feed card of [item] (kind 0 of its restart lambda, app/ui3/ComposeInvoker). */
@Composable
fun render(modifier: Modifier, item: LevelItem, onClick: () -> Unit) {
    LevelItemCard(modifier, item, onClick, wide = false)
}
