package app.experience5

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/** [dp] density-independent pixels in pixels of this device's display. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** The int value (colour, resource id, ...) that the theme of [context] gives attribute [attr]. */
fun resolveAttrInt(attr: Int, context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}

/**
 * The dimension (in pixels) that the theme of [context] gives attribute [attr], or
 * [defaultValue] when the theme does not set it.
 */
fun cornerRadius(attr: Int, context: Context, defaultValue: Float): Float {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return defaultValue
    return if (value.type == TypedValue.TYPE_DIMENSION) {
        value.getDimension(context.resources.displayMetrics)
    } else {
        defaultValue
    }
}

/** Empty vertical space of [height]. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** State of the result animation of a test step. */
enum class AnimationStatus {
    RUNNING,
    SUCCESS,
    FAILURE,
}

/** Pixel conversions for callers that name the helper object. */
object Dimensions {
    /** [dp] density-independent pixels in pixels of this device's display. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = app.experience5.dpToPx(dp)
}

/** Gives views the platform's bounded ripple as press feedback. */
object RippleHelper {
    /** Sets the selectable-item ripple of the view's theme as its foreground and runs [action] on click. */
    @JvmStatic
    fun addRipple(view: android.view.View, action: () -> Unit) {
        val value = TypedValue()
        if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true) && value.resourceId != 0) {
            view.foreground = androidx.core.content.ContextCompat.getDrawable(view.context, value.resourceId)
        }
        view.isClickable = true
        view.setOnClickListener { action() }
    }
}

/** Emitted when the user declined (a negative answer of a confirmation). */
object NegativeResultEvent
