package app.hearing.theme

import androidx.compose.ui.graphics.Color
import com.rentenia.earbuds.R

/** Colours and art of the hearing-modes ("super hearing") experience. */
object SuperHearingThemes {
    @JvmField
    val colors = SuperHearingColors()

    @JvmField
    val drawables = SuperHearingDrawables()
}

/** Tile and shortcut-icon gradient of the hearing-modes experience, top to bottom. */
class SuperHearingColors(
    val backgroundStart: Color = Color(0xFF3081E4),
    val backgroundEnd: Color = Color(0xFF305DE4),
)

/** Drawable resources of the hearing-modes experience. */
class SuperHearingDrawables(
    val image: Int = R.drawable.superhearing_image_p10,
    val shortcutIcon: Int = R.drawable.superhearing_shortcut_icon_p10,
)
