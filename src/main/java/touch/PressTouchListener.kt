package touch

import android.view.View

/**
 * The touch listener of the per-ear test step's response button (`PressTouchListener(d, 1)`): each
 * touch goes to [listener], the step's response handler, which presses and releases the response.
 *
 * @param kind which of the step's buttons this is.
 */
class PressTouchListener(private val listener: View.OnTouchListener, val kind: Int) : View.OnTouchListener by listener
