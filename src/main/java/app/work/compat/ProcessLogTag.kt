/*
 * Holds a zero default constant and a work-library log tag for process utilities.
 */
package app.work.compat

import androidx.work.Logger

@JvmField
val DEFAULT_VALUE: Int = 0

private val TAG: String = Logger.tagWithPrefix("ProcessUtils")
