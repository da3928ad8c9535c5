package app.util.attr

import android.content.Context
import android.util.TypedValue

/**
 * The number the theme of [context] sets for [attr]: a float as is, a dimension in its own unit
 * (e.g. 96dp -> 96f); [default] when the theme sets neither.
 */
fun floatFromAttr(attr: Int, context: Context, default: Float): Float {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return default
    return when (value.type) {
        TypedValue.TYPE_FLOAT -> value.float
        TypedValue.TYPE_DIMENSION -> TypedValue.complexToFloat(value.data)
        else -> default
    }
}
