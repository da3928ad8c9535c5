package colors

import android.content.Context
import android.util.TypedValue

/** Colours of the current Android theme. */
object ThemeColors {
    /**
     * The colour that the theme of [context] gives the attribute [attr] (a colour or a colour
     * state list's default), as ARGB; 0 when the theme does not set it.
     */
    @JvmStatic
    fun resolve(attr: Int, context: Context): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
