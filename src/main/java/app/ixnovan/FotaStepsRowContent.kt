package app.ixnovan

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import app.display.FotaStep
import app.shortcut.ImageUrl
import app.shortcut.ResourceId
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import com.rentenia.earbuds.R

class FotaStepsRowContent(
    val steps: List<FotaStep>,
    density: Float,
    val bitmapCache: p0.u_2<String, Bitmap>,
    val context: Context,
    val stepStyle: (FotaStep) -> n2.a_2,
    val placeholderModifier: p2.g_2
) {

    @Composable
    operator fun u2.r_2.invoke() {
        // There are always exactly four cells. A step is placed by its index field, not its list
        // position. When two steps share an index, the earlier one wins. Indices outside 0..3 are
        // never shown.
        for (col in 0 until 4) {
            val step = steps.firstOrNull { it.index == col }
            val fill = z2.c_2.a

            if (step != null) {
                val config = step.config

                val bitmap: m2.w_2 = when (val icon = config.icon) {
                    is ImageUrl -> {
                        // On a cache miss, the foreground launcher icon is shown. This code only
                        // reads the cache and never loads into it.
                        val bitmapHandler = bitmapCache[icon.url]

                        if (bitmapHandler != null) {
                            m2.e_2(bitmapHandler)
                        } else {
                            m2.a_2(R.drawable.ic_launcher_foreground)
                        }
                    }

                    is ResourceId -> {
                        m2.a_2(icon.id)
                    }
                }

                val tint = config.icon.contentColor

                val cellModifier = u2.t_2(fill)

                // A resource title is resolved through the context on each composition.
                val str = when (val label = config.title) {
                    is StringTitle -> label.title
                    is StringResLabel -> context.getString(label.resId)
                }

                // A tint is applied only when contentColor is non-null.
                val colorFilter = tint?.let {
                    val value = it.a
                    m2.f_2(m2.x_2(t2.b_2(value, value)))
                }

                showClickableCard(
                    bitmap,
                    str,
                    cellModifier,
                    colorFilter,
                    stepStyle(step)
                )
            } else {
                // An empty slot still renders a card, so the row keeps four equal cells.
                val placeholderCell = u2.t_2(fill)

                showClickableCard(
                    m2.a_2(R.drawable.ic_launcher_foreground),
                    "",
                    placeholderCell,
                    null,
                    placeholderModifier
                )
            }

            // Spacers go only between cells: 3 gaps of 8f for 4 cells.
            if (col < 3) {
                lx.b_2.f(lv.r_2.v(8f))
            }
        }
    }
}
