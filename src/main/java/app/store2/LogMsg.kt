/*
 * Holds one log entry's priority, tag and message as plain data.
 */
package app.store2

data class LogMsg(val priority: Int, val tag: String, val message: String)
