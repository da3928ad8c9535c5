package theme

import android.content.Context

/** The int value (colour, resource id, ...) that the theme of [context] gives attribute [attr]. */
fun resolveAttrInt(attr: Int, context: Context): Int = app.experience5.resolveAttrInt(attr, context)
