/*
 * Fragment base that paints a compose view with a two-colour diagonal gradient and starts the
 * splash manager once its view is created. Its coroutine context adds a handler built from this
 * fragment to the lifecycle scope's context.
 */
package app.ui4

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.connect.SplashManager
import kotlin.coroutines.CoroutineContext as CoroutineContextHolder
import kotlinx.coroutines.CoroutineScope
import app.core2.CommonHelpers
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.partner.HostErrorHandler

abstract class SplashGradientFragment: Fragment(), CoroutineScope {

    /**
     * Must be set before onViewCreated, where start is called.
     */
    lateinit var splashManager: SplashManager
    val scope = HostErrorHandler(this)
    final override val coroutineContext: CoroutineContextHolder
        get() = lifecycleScope.coroutineContext.plus(scope)

    @Composable
    fun drawGradientBackground(
        composeView: ComposeView, colorStart: Long, colorMiddle: Long
    ) {
        // Colours are converted from packed Long values to ARGB ints, and the gradient runs from
        // the top-right to the bottom-left corner.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TR_BL, intArrayOf(
                Color(colorStart.toULong()).toArgb(), Color(colorMiddle.toULong()).toArgb()
            )
        )
        // cornerRadii holds x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // each set to this returned radius.
        val radius = CommonHelpers.applyGradientShape(gradient, 0, composeView, 1, 32.0f)
        // Round only the top corners
        gradient.cornerRadii = floatArrayOf(
            radius, radius, radius, radius, 0f, 0f, 0f, 0f
        )
        composeView.background = gradient
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        splashManager.start()
    }
}
