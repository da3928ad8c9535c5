package app.coroutines2

/** What applying a processing parameter value gave: [Outcome] (e.g. NoOp) or [ApplicatorError]. */
interface ApplicatorResult

/** A completed application of a value. */
abstract class Outcome : ApplicatorResult

/** Applying a value failed; [message] says why. */
data class ApplicatorError(val message: String) : ApplicatorResult
