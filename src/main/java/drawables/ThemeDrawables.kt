package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * The drawable the theme names under [attr]; [fallback] when the theme names none. Null when
 * neither resolves.
 */
fun getThemeDrawable(context: Context, attr: Int, fallback: Int): Drawable? {
    val value = TypedValue()
    val resolved = context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0
    val id = if (resolved) value.resourceId else fallback
    return try {
        ContextCompat.getDrawable(context, id)
    } catch (e: Exception) {
        null
    }
}

/** [getThemeDrawable] under the name the settings sheet calls it by. */
fun drawableFromAttribute(context: Context, attr: Int, fallback: Int): Drawable? = getThemeDrawable(context, attr, fallback)
