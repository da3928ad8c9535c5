package theme

import com.rentenia.earbuds.R

/**
 * Look of the shortcuts experience's tile: its gradient colours ([colors]) and its image ([image]).
 * Placeholder values: a plain blue gradient and a solid shape drawable.
 */
object ShortcutsStyle {
    @JvmField
    val colors: ClockConfig = ClockConfig(
        backgroundStart = 0xFF3D5AFE.toInt(),
        backgroundEnd = 0xFF1A237E.toInt()
    )

    @JvmField
    val image: Image = Image(R.drawable.image_shortcuts_experience)

    /** A drawable resource of the style. */
    class Image(@JvmField val resId: Int)
}

/** Gradient colours (ARGB ints) of a feature tile, start then end. */
class ClockConfig(
    @JvmField val backgroundStart: Int,
    @JvmField val backgroundEnd: Int
)
