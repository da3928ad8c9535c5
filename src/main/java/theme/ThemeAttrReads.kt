package theme

import android.content.Context
import android.content.res.TypedArray

/** [Context.readThemeAttr] in the form that takes the context as its first argument. */
fun readThemeAttr(context: Context, attr: Int, reader: (TypedArray, Int) -> Any?): Any? =
    context.readThemeAttr(attr, reader)
