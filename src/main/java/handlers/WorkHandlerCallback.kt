package handlers

import android.os.Handler
import android.os.Message

/**
 * The Handler.Callback of the work-handling constructor of [app.analytics2.AnalyticsTracker]
 * (kind 15): messages are left to the Handler's own handling.
 */
class WorkHandlerCallback(val owner: Any, val kind: Int) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean = false
}
