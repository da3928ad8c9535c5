// Stand-in for the Qualcomm GAIA client library (not served by any registry): a request the
// client runs against the connected device. The manager calls run with the application context
// once the request is queued; each request sends its packet and reports through the publications
// its subscribers listen to.
package com.qualcomm.qti.gaiaclient.core.requests.core

import android.content.Context

abstract class Request {

    /**
     * Context given by the last run, null before the request ran.
     */
    var context: Context? = null
        private set

    open fun run(context: Context?) {
        this.context = context
    }
}
