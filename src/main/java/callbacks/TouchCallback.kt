package callbacks

import android.view.View

/**
 * The practice step's round button touches (`TouchCallback(18, this, dispatching)`), handed to the
 * step's response handler [responses].
 *
 * @param kind which of the step's callbacks this is.
 * @param step the step the button belongs to.
 */
class TouchCallback(val kind: Int, val step: Any, private val responses: View.OnTouchListener) :
    View.OnTouchListener by responses
