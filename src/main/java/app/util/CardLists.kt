package app.util

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.experience5.Dimensions

/**
 * Outer margins of a card in a horizontal card list: the first and the last card get half of the
 * free screen width (screen width minus the card's fixed width, in dp) on their outer side, so
 * they can be scrolled to the middle. The card's width must be a dimension.
 */
fun View.setCardMargins(position: Int, itemCount: Int) {
    val width = layoutParams.width
    require(width >= 0) { "Card width must be specified as a dimension." }
    val metrics = context.resources.displayMetrics
    val sideMargin = Dimensions.dpToPx(
        ((metrics.widthPixels / metrics.density).toInt() - (width / Resources.getSystem().displayMetrics.density).toInt()) / 2
    )
    val start = if (position == 0) sideMargin else 0
    val end = if (position == itemCount - 1) sideMargin else 0
    (layoutParams as RecyclerView.LayoutParams).setMargins(start, 0, end, 0)
}

/** Makes the card list snap to one card at a time. */
fun RecyclerView.setupRecyclerView() {
    PagerSnapHelper().attachToRecyclerView(this)
}
