/*
 * Draws an icon row for a Glance widget. With a bitmap, it shows a 40 by 40 dp image, a 12 dp gap
 * and the label in the given colour. Without one, it shows the launcher icon at 100 by 40 dp,
 * tinted with the accent colour, followed only by the gap.
 */
package app.ixnovan

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.color.ColorProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import theme.AppTheme
import com.rentenia.earbuds.R

class FotaIconRowContent(
    val bitmap: Bitmap?,
    val label: String,
    val color: Long
) {

    @Composable
    operator fun RowScope.invoke() {
        val icon: ImageProvider = if (bitmap != null) {
            ImageProvider(bitmap)
        } else {
            ImageProvider(R.drawable.ic_launcher)
        }

        val modifier: GlanceModifier = if (bitmap == null) {
            GlanceModifier.width(100f.dp).height(40f.dp)
        } else {
            val left = 40f
            GlanceModifier.width(left.dp).height(left.dp)
        }

        // Only the fallback launcher icon is tinted; a loaded bitmap is drawn in its own colours.
        val colorFilter: ColorFilter? = if (bitmap == null) {
            val primaryColor = AppTheme.backgroundColors.accent.primary
            ColorFilter.tint(ColorProvider(primaryColor, AppTheme.backgroundColors.accent.primary))
        } else {
            null
        }

        Image(icon, null, modifier, colorFilter = colorFilter)

        Spacer(GlanceModifier.width(12f.dp))

        if (bitmap != null) {
            // color is taken as a packed Compose colour value and used for both the day and night
            // variants of the provider.
            val textColor = ColorProvider(Color(color.toULong()), Color(color.toULong()))
            val style = TextStyle(textColor, 18.sp, FontWeight.Medium)

            Text(label, style = style, maxLines = 1)
        }
    }
}
