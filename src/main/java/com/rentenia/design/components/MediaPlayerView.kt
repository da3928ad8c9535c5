package com.rentenia.design.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The dashboard's media player strip (fragment_dashboard's binding holds it as mediaPlayer, and
 * AnimationListener kind 3 hides it with GONE when its exit animation ends): a plain container
 * view for the player's content.
 */
class MediaPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
