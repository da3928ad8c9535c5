package util

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View

/**
 * Gives [drawable] the GradientDrawable [shape] and returns [value] (in the TypedValue
 * COMPLEX_UNIT [unit]) in pixels of [view]'s display.
 */
fun applyShapeAndDimension(drawable: GradientDrawable, shape: Int, view: View, unit: Int, value: Float): Float {
    drawable.shape = shape
    return TypedValue.applyDimension(unit, value, view.resources.displayMetrics)
}
