package iu

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Sets the alpha (transparency) of a [View].
 *
 * @property alpha The alpha value to apply (range 0f to 1f).
 */
internal class ViewAlphaSetter(
    val alpha: Float
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // The value is applied as given: 0f is fully transparent and 1f opaque.
        view.alpha = alpha
    }
}
