/*
 * Logout reports the start, pushes a token update built from IdleStateCoroutine(2, null), then
 * reports the logged-out update.
 */
package app.auth3

internal class LogoutContinuation(
    private val request: AuthClients,
) {
    suspend fun run(callback: (AuthUpdate) -> Unit) {
        var phase: AuthUpdate = onUserAuthenticationStarted
        callback(phase)
        val update = IdleStateCoroutine(2, null)
        request.repository.tokensFlow.update(request.tag, update.asTokenUpdate())
        callback(onUserLoggedOut)
    }
}
