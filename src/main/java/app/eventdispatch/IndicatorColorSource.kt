package app.eventdispatch

import android.graphics.ColorFilter
import androidx.fragment.app.Fragment
import app.experience5.resolveAttrInt
import com.airbnb.lottie.SimpleColorFilter

/**
 * The colour filter of a screen's theme colour (attribute 2130969887, resolved against the
 * fragment's context), the role of the left-out merged holder feature.dispatch
 * .FeatureCallbackAdapter kind 13 (its `value`: the attribute's value as a filter) that
 * app.ui.listeners.AnimationUpdateListener creates for an [EventDispatcher]. Only kind 13 is created.
 */
class IndicatorColorSource(private val fragment: Fragment, @Suppress("UNUSED_PARAMETER") kind: Int) {

    /** Read anew on each call, so it follows the fragment's current theme. */
    val value: ColorFilter
        get() = SimpleColorFilter(resolveAttrInt(2130969887, fragment.requireContext()))
}
