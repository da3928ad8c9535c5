package app.coroutines2

/** The result of changing a processing parameter through the session: [Terminal] or [Failure]. */
interface ProcessingResult

/** The change went through (see Stop). */
abstract class Terminal : ProcessingResult

/** The change failed with [exception]. */
data class Failure(val exception: Throwable) : ProcessingResult
