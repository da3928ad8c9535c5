@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines.exceptions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchException

/**
 * A coroutine could not be created or dispatched: the completion is resumed with the failure (the cause of a
 * DispatchException, else the error itself), which is then rethrown to the caller.
 */
internal fun dispatcherFailure(completion: Continuation<*>, e: Throwable) {
    val reportException = if (e is DispatchException) e.cause else e
    completion.resumeWith(Result.failure(reportException))
    throw reportException
}
