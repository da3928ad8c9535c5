/*
 * Fades a view to the given alpha over 150 milliseconds.
 */
package app.ui.anim

import android.view.View

object ViewAnimations {

    @JvmStatic
    fun fadeView(view: View, alpha: Float) {
        view.animate()
            .alpha(alpha)
            .setDuration(150L)
    }
}
