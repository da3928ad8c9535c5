/*
 * A state transformer that ignores the incoming state and yields the given user with ResultUnit;
 * both kind branches return the same.
 */
package app.auth3

import app.state5.AsyncState
import app.state5.ResultUnit
import io.mimi.sdk.core.model.MimiUser

internal class UserStateUpdate(
    private val user: MimiUser,
    private val kind: Int,
) : Function1<AsyncState<MimiUser?>, AsyncState<MimiUser?>> {
    override fun invoke(it: AsyncState<MimiUser?>): AsyncState<MimiUser?> = when (kind) {
        0 -> AsyncState(user, ResultUnit)
        else -> AsyncState(user, ResultUnit)
    }
}
