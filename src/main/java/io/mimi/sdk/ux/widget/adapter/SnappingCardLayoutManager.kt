package io.mimi.sdk.ux.widget.adapter

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A horizontal RecyclerView layout manager for cards.
 */
class SnappingCardLayoutManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    /**
     * 1f is the card's unscaled size.
     */
    private val baseScale = 1f

    /** Peak scale read from the resources */
    private val peakScale: Float = TypedValue().run {
        // The resource must be float-typed, because `float` reads the raw TypedValue data as a
        // float.
        context.resources.getValue(2131165820, this, true)
        float
    }
}
