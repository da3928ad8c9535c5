package io.mimi.sdk.profile.results.mt.personalization

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The sound level bars of the personalization results. AnimationListener kind 9 clears [j] when
 * the bars' animation ends; [j] (the name its end listener reads) is whether that animation is
 * running.
 */
class SoundLevelBarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    @JvmField
    var j: Boolean = false
}
