package theme

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue

/**
 * Reads attribute [attr] from this context's theme with [reader] (e.g. TypedArrayAttrReader.COLOR).
 * The array is recycled right after the reader returns, so a reader must copy out its value.
 * (The theme-attribute role of app/coroutines/mf/WidgetUtils.kt.)
 */
fun Context.readThemeAttr(
    attr: Int,
    reader: (TypedArray, Int) -> Any?
): Any? {
    val array = obtainStyledAttributes(TypedValue().data, intArrayOf(attr))
    val value = reader(array, 0)
    array.recycle()
    return value
}
