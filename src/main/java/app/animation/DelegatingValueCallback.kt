package app.animation

import android.graphics.ColorFilter
import app.eventdispatch.IndicatorColorSource
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback

/**
 * A Lottie value callback whose value on every frame is the [source]'s colour filter
 * (app.ui.listeners.AnimationUpdateListener kind 1 creates it with kind 0, the only kind created).
 */
class DelegatingValueCallback(
    private val source: IndicatorColorSource,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : LottieValueCallback<ColorFilter>() {

    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter = source.value
}
