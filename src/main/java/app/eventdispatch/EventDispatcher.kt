package app.eventdispatch

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.model.KeyPath

/**
 * A screen with a Lottie indicator and an overlay above it, as app.ui.listeners
 * .AnimationUpdateListener kind 1 drives it: past half of its animation the indicator's [keyPath]
 * takes the theme's colour ([IndicatorColorSource]) and the gone overlay is shown. Written from
 * that caller alone (no layout of the first commit holds these views, so they are built here):
 * [keyPath] defaults to every layer ("**"), the overlay is a translucent dark layer, gone at first.
 */
open class EventDispatcher : Fragment() {

    /** The indicator's layers that the colour goes to. */
    var keyPath: KeyPath = KeyPath("**")

    private var binding: EventDispatcherBinding? = null

    /** The views while the fragment has them; throws outside onCreateView..onDestroyView. */
    fun requireBinding(): EventDispatcherBinding =
        checkNotNull(binding) { "EventDispatcher has no view" }

    /** The indicator of the current view. */
    val indicatorView: IndicatorView
        get() = requireBinding().indicatorView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val animation = LottieAnimationView(context)
        root.addView(animation, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val overlay = View(context).apply {
            setBackgroundColor(Color.argb(128, 0, 0, 0))
            visibility = View.GONE
        }
        root.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding = EventDispatcherBinding(root, IndicatorView(animation), overlay)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/** The views of an [EventDispatcher]: the indicator and the overlay drawn above it. */
class EventDispatcherBinding(val root: FrameLayout, val indicatorView: IndicatorView, val overlayView: View)

/** The indicator: its Lottie animation. */
class IndicatorView(val imageView: LottieAnimationView)
