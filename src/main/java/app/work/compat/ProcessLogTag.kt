package app.work.compat

import work.Logger

@JvmField
val DEFAULT_VALUE: Int = 0

private val TAG: String = Logger.tagWithPrefix("ProcessUtils")
