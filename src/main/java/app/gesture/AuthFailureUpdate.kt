package app.gesture

import app.state5.AsyncState
import app.state5.Failure
import io.mimi.sdk.core.model.MimiUser

/**
 * The failed-authorization state update (kind 17 of the merged SwitchLambda): the previous state is
 * dropped and the user held before the attempt is kept alongside the failure.
 */
class AuthFailureUpdate(
    private val user: MimiUser?,
    private val error: Exception,
) : (AsyncState<MimiUser?>) -> AsyncState<MimiUser?> {

    override fun invoke(state: AsyncState<MimiUser?>): AsyncState<MimiUser?> = AsyncState(user, Failure(error))
}
