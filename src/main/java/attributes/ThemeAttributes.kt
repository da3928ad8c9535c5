package attributes

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** The drawable that the theme of [context] gives attribute [attr], or null when the theme sets none. */
fun resolveDrawableAttribute(attr: Int, context: Context): Drawable? {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
    return ContextCompat.getDrawable(context, value.resourceId)
}

/**
 * The dimension that the theme of [context] gives attribute [attr], in dp (the theme's pixels
 * divided by the display density), or [defaultValue] (pixels, converted the same way) when the
 * theme sets none.
 */
fun resolveDimensionAttribute(attr: Int, context: Context, defaultValue: Float): Float {
    val metrics = context.resources.displayMetrics
    val value = TypedValue()
    val pixels = if (context.theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_DIMENSION) {
        value.getDimension(metrics)
    } else {
        defaultValue
    }
    return pixels / metrics.density
}
