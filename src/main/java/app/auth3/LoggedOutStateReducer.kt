/*
 * Single-argument state function that discards the incoming user state and reports the stored
 * forced-logout exception as a failure.
 */
package app.auth3

import io.mimi.sdk.core.MimiCoreException
import app.state5.AsyncState
import io.mimi.sdk.core.model.MimiUser
import app.state5.Failure
import kotlin.jvm.internal.Lambda

// Replaces any state with a failure carrying the forced logout.
class LoggedOutStateReducer(
    val forciblyLoggedOut: MimiCoreException.ForciblyLoggedOut
) : Lambda<AsyncState<MimiUser?>>(1), (AsyncState<MimiUser?>) -> AsyncState<MimiUser?> {

    override fun invoke(asyncState: AsyncState<MimiUser?>): AsyncState<MimiUser?> {
        // The argument is never read, so the result is the same whatever state this is applied to.
        return AsyncState(null, Failure(this.forciblyLoggedOut))
    }
}
