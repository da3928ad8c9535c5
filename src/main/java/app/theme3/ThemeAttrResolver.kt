package app.theme3

import android.content.Context
import android.util.TypedValue

/**
 * Resolves theme attribute references to resource ids in the current theme, using
 * `Theme.resolveAttribute` and reading [TypedValue.resourceId].
 */
class ThemeAttrResolver(val context: Context) {

    /**
     * Resolves [attr] to its [TypedValue.resourceId] in the current theme.
     */
    fun resolveAttrResourceId(attr: Int): Int =
        TypedValue().apply {
            // Passing true follows attribute references to the final resource; a fresh TypedValue
            // starts with resourceId 0, so 0 comes back if nothing is written.
            context.theme.resolveAttribute(attr, this, true)
        }.resourceId

    /** [resolveAttrResourceId] under the name the FOTA composables call. */
    fun resolveAttr(attr: Int): Int = resolveAttrResourceId(attr)
}
