package delegate

import io.mimi.sdk.core.util.Log

/** `val log by logDelegate`: a logger tagged with the owning class's name. */
val logDelegate: Log.Companion get() = Log
