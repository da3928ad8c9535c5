package app.core2

import android.content.Context
import theme.resolveAttrInt

/**
 * A colour of the context's theme, the attribute-colour role that callers of the R8 grab-bag
 * [PlatformUtils] read (getAttrColor); it resolves the attribute as theme.resolveAttrInt does.
 */
object AttrColors {

    @JvmStatic
    fun getAttrColor(attr: Int, context: Context): Int = resolveAttrInt(attr, context)
}
