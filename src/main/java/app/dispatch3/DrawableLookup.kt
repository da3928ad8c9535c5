package app.dispatch3

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * The drawable-loading role of the AppUtils grab-bag (its getDrawableById), as
 * shortcuts.ShortcutButtonsLoader calls it: the drawable of resource [id], or null.
 */
object DrawableLookup {
    @JvmStatic
    fun getDrawableById(id: Int, context: Context): Drawable? = drawables.getDrawableById(id, context)
}
