package app.voice3

import kotlinx.coroutines.Job as h0_2

/**
 * Suspension lambda that suspends on the given coroutine handle, if there is one.
 */
internal class ReleaseStateContinuation {

    suspend operator fun invoke(sdk: h0_2?) {
        // A null handle does nothing; nothing suspends and nothing is thrown.
        sdk?.join()
    }
}
