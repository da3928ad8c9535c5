package logging

import android.util.Log

/** Writes [message] (and the stack trace of [throwable], if any) to the platform log at [priority]. */
fun createLogEntry(tag: String, priority: Int, message: Any?, throwable: Throwable?) {
    val text = if (throwable == null) message.toString() else "$message\n${Log.getStackTraceString(throwable)}"
    Log.println(priority, tag, text)
}
