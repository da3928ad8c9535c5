package touch

import android.view.View

/**
 * The touch listener of the practice step's round button (`ButtonTouchListener(TouchCallback(...),
 * 1)`): each touch goes to [listener], which presses and releases the response.
 *
 * @param kind which of the step's buttons this is.
 */
class ButtonTouchListener(private val listener: View.OnTouchListener, val kind: Int) : View.OnTouchListener by listener
