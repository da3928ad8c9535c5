package app.animation

import android.view.View

/**
 * A view that is collapsed away once its exit animation ends (the target of
 * AnimationListener(controller, 0)): its height is animated from the current value down to 1 px
 * over [animationDuration] ms ([ValueUpdateListener] kind 0), then [CollapseEndListener] hides it.
 */
class CollapsingViewController(
    @JvmField val view: View,
    @JvmField val animationDuration: Long
)
