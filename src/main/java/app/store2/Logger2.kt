/*
 * Tagged logger whose methods each pass the tag, a fixed priority number and the payload to the
 * shared Log's createLogEntry; priorities run from 2 for v to 6 for e.
 */
package app.store2

import android.os.Build
import app.media3.AppHelper
import java.io.Serializable

class Logger2(val tag: String) {
    /**
     * Only e forwards a throwable; the extension helpers always pass null.
     */
    fun e(s: Serializable?, throwable: Throwable?) = LOG.createLogEntry(tag, 6, s, throwable)

    companion object {
        val LOG = Log
        val DEVICE = Build.DEVICE
    }
}

fun Logger2.d(s: Serializable?) = Logger2.LOG.createLogEntry(tag, 3, s, null)
fun Logger2.i(any: Any?) {
    Logger2.LOG.createLogEntry(tag, 4, any, null)
}

fun Logger2.v(s: String?) {
    Logger2.LOG.createLogEntry(tag, 2, s, null)
}

fun Logger2.w(s: String?) {
    Logger2.LOG.createLogEntry(tag, 5, s, null)
}
