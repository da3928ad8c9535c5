/*
 * Bottom-sheet base that paints a compose view with a two-colour diagonal gradient. Once its view
 * exists, it observes the view model's listeners for as long as that view lives. Its coroutine
 * context is the lifecycle scope's context plus a handler object built from this fragment.
 */
package app.ui4

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.ui4.FeedbackEventSink as StreamingSink
import app.ui.QuariDexBottomSheetFragment
import kotlin.coroutines.CoroutineContext as CoroutineContextHolder
import kotlinx.coroutines.CoroutineScope
import app.core2.CommonHelpers
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import rx.AppUtils
import app.partner.HostErrorHandler

abstract class GradientFragment: QuariDexBottomSheetFragment(), CoroutineScope {

    val scope = HostErrorHandler(this)
    final override val coroutineContext: CoroutineContextHolder
        get() = lifecycleScope.coroutineContext.plus(scope)

    @Composable
    fun applyGradientBackground(
        composeView: ComposeView, colorStart: Long, colorMiddle: Long
    ) {
        // Packed Long colours are reinterpreted as ULong to build Compose Colors, then converted
        // to ARGB ints. The gradient runs from the top-left to the bottom-right corner.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(Color(colorStart.toULong()).toArgb(), Color(colorMiddle.toULong()).toArgb())
        )
        // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // each set to this returned radius.
        val radius = CommonHelpers.applyGradientShape(gradient, 0, composeView, 1, 32.0f)
        // Round only the top corners
        gradient.cornerRadii = floatArrayOf(
            radius, radius, radius, radius, 0f, 0f, 0f, 0f
        )
        composeView.background = gradient
    }

    abstract fun getViewModel(): ObservableBaseFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed.
        AppUtils.observeValue(getViewModel().listeners, viewLifecycleOwner, StreamingSink(this, 24))
    }
}
