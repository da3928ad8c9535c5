package utils

import android.content.Context
import android.util.TypedValue

/** Values of the context's theme. */
object ThemeUtils {

    /** The float the theme of [context] sets for [attr], else [default]. */
    @JvmStatic
    fun resolveFloat(attr: Int, context: Context, default: Float): Float {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return default
        return if (value.type == TypedValue.TYPE_FLOAT) value.float else default
    }
}
