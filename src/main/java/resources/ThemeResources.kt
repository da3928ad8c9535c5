package resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import theme.ThemeColors

/** The resource id the theme of [context] sets for [attr], or 0 when it sets none. */
private fun resourceIdOfAttr(attr: Int, context: Context): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return 0
    return value.resourceId
}

/** The drawable resource [res], or null when there is none under that id. */
fun loadDrawable(res: Int, context: Context): Drawable? =
    if (res == 0) null else try {
        ContextCompat.getDrawable(context, res)
    } catch (e: android.content.res.Resources.NotFoundException) {
        null
    }

/** The drawable the theme of [context] sets for [attr], or null when the theme sets none. */
fun drawableFromAttr(attr: Int, context: Context): Drawable? = loadDrawable(resourceIdOfAttr(attr, context), context)

/** The drawable the theme sets for [attr], else the drawable resource [default]. */
fun drawableFromAttrOrDefault(context: Context, attr: Int, default: Int): Drawable? =
    drawableFromAttr(attr, context) ?: loadDrawable(default, context)

/** [drawableFromAttrOrDefault] as an extension of the context. */
fun Context.resolveDrawableFromAttr(attr: Int, default: Int): Drawable? = drawableFromAttrOrDefault(this, attr, default)

/** The dimension the theme sets for [attr] in dp, or null when the theme sets none. */
fun Context.resolveDpFromAttr(attr: Int): Dp? {
    val px = resolveThemeDimension(attr, this, -1f)
    return if (px < 0f) null else (px / resources.displayMetrics.density).dp
}

/** The colour the theme of [context] sets for [attr] (0 when it sets none). */
fun resolveThemeColor(attr: Int, context: Context): Int = ThemeColors.resolve(attr, context)

/** The dimension the theme of [context] sets for [attr], in pixels, else [default]. */
fun resolveThemeDimension(attr: Int, context: Context, default: Float): Float {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return default
    return if (value.type == TypedValue.TYPE_DIMENSION) {
        TypedValue.complexToDimension(value.data, context.resources.displayMetrics)
    } else if (value.resourceId != 0) {
        context.resources.getDimension(value.resourceId)
    } else {
        default
    }
}
