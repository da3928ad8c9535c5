package app.auth3

class LogoutContinuation(
    private val request: FlowCollector,
) {
    suspend fun run(callback: (AuthUpdate) -> Unit) {
        var phase: AuthUpdate = DataHandler2.logoutStarted
        callback(phase)
        val update = IdleStateCoroutine(2)
        // If this update throws, logoutFinished is never sent and the error propagates.
        request.repository.tokensFlow.update(request.tag, update)
        callback(DataHandler2.logoutFinished)
    }
}
