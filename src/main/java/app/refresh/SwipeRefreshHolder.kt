package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A screen part that shows a pull-to-refresh indicator ([refresh]). */
class SwipeRefreshHolder(val refresh: SwipeRefreshLayout)
