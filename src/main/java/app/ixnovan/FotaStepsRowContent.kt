/*
 * Lays out four equal-width cells in a Glance row, one for each column index from 0 to 3. Each
 * column shows the step whose index matches, resolving its icon, tint and title. If no step has
 * that index, the column shows a placeholder card with an empty label and the placeholder action.
 * URL icons are read from the shared bitmap cache, so a step shows the fallback image until its
 * bitmap has been stored there.
 */
package app.ixnovan

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.color.ColorProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.compose.ui.unit.dp
import app.display.FotaStep
import app.shortcut.ImageUrl
import app.shortcut.ResourceId
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import com.rentenia.earbuds.R

class FotaStepsRowContent(
    val steps: List<FotaStep>,
    density: Float,
    val bitmapCache: SnapshotStateMap<String, Bitmap>,
    val context: Context,
    val stepStyle: (FotaStep) -> Action,
    val placeholderModifier: Action
) {

    @Composable
    operator fun RowScope.invoke() {
        for (col in 0 until 4) {
            // If several steps share an index, the first one in the list wins; steps with an index
            // outside 0 to 3 are never shown.
            val step = steps.firstOrNull { it.index == col }
            val fill = GlanceModifier

            if (step != null) {
                val config = step.config

                val bitmap: ImageProvider = when (val icon = config.icon) {
                    is ImageUrl -> {
                        // Reading the snapshot map during composition lets the row recompose once
                        // a loaded bitmap is put under this URL.
                        val bitmapHandler = bitmapCache[icon.url]

                        if (bitmapHandler != null) {
                            ImageProvider(bitmapHandler)
                        } else {
                            ImageProvider(R.drawable.ic_launcher_foreground)
                        }
                    }

                    is ResourceId -> {
                        ImageProvider(icon.id)
                    }

                    else -> ImageProvider(R.drawable.ic_launcher_foreground)
                }

                val tint = config.icon.iconTintColor

                val cellModifier = fill.defaultWeight()

                // The when has no else branch, so the compiler requires it to cover every title
                // type, and it always yields a string.
                val str = when (val label = config.title) {
                    is StringTitle -> label.title
                    is StringResLabel -> context.getString(label.resId)
                }

                // With no tint colour there is no filter, and the icon keeps its own colours.
                val colorFilter = tint?.let {
                    val value = it
                    ColorFilter.tint(ColorProvider(value, value))
                }

                showClickableCard(
                    bitmap,
                    str,
                    cellModifier,
                    colorFilter,
                    stepStyle(step)
                )
            } else {
                val placeholderCell = fill.defaultWeight()

                showClickableCard(
                    ImageProvider(R.drawable.ic_launcher_foreground),
                    "",
                    placeholderCell,
                    null,
                    placeholderModifier
                )
            }

            // Spacers go only between cells, giving three 8 dp gaps for the four columns.
            if (col < 3) {
                Spacer(GlanceModifier.width(8f.dp))
            }
        }
    }
}
