package app.ixnovan

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import theme.AppTheme
import com.rentenia.earbuds.R

class FotaIconRowContent(
    val bitmap: Bitmap?,
    val label: String,
    val color: Long
) {

    @Composable
    operator fun u2.r_2.invoke() {
        // Without a bitmap, the launcher icon is sized from 100f and 40f and tinted with the
        // accent color. With a bitmap, both sizes are 40f and there is no tint.
        val icon: m2.w_2 = if (bitmap != null) {
            m2.e_2(bitmap)
        } else {
            m2.a_2(R.drawable.ic_launcher)
        }

        val modifier: m2.q_2 = if (bitmap == null) {
            lv.r_2.p(lv.r_2.v(100f), 40f)
        } else {
            val left = 40f
            lv.r_2.p(lv.r_2.v(left), left)
        }

        val colorFilter: m2.f_2? = if (bitmap == null) {
            val primaryColor = AppTheme.backgroundColors.accent.primary
            m2.f_2(m2.x_2(t2.b_2(primaryColor, AppTheme.backgroundColors.accent.primary)))
        } else {
            null
        }

        m2.v_2.a(icon, modifier, 0, colorFilter)

        // A 12f spacer is always emitted, even when no label follows.
        lx.b_2.f(lv.r_2.v(12f))

        // The label appears only next to a loaded bitmap.
        if (bitmap != null) {
            val textColor = t2.b_2(color, color)
            val style = y2.d_2(textColor, n1.o_2(m2.r_2.t(18)), y2.b_2(), 120)

            mi.s_2.g(label, null, style, 1)
        }
    }
}
