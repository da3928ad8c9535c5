package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import resources.resolveDrawableFromAttr

/** The drawable the theme of this context sets for [attr], else the drawable [default]. */
fun Context.themed(attr: Int, default: Int): Drawable? = resolveDrawableFromAttr(attr, default)

/** The drawable the theme of [context] sets for [attr], else the drawable [default]. */
fun resolveThemeDrawable(context: Context, attr: Int, default: Int): Drawable? = context.themed(attr, default)
