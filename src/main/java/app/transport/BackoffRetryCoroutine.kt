/*
 * Waits for the given delay and then, if the owner's timeout is still running, treats it as
 * expired. The owner is switched to resending with nothing acknowledged, and it resends data in
 * state 2 or control otherwise.
 */
package app.transport

import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class BackoffRetryCoroutine(
    val delayMillis: Int,
    val owner: RwcpOwner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val delay = delayMillis.toLong()
        CoroutineLauncher.delay(delay)

        val caller = owner

        // On a timeout the data timeout doubles, capped at 2000, before data is resent.
        caller.let {
            // Holding the owner's lock keeps the check and the flag changes together; if the
            // timeout was cleared during the delay, nothing happens. For example, 1500 doubles to
            // 3000 and is capped at 2000.
            synchronized(it) {
                if (caller.timeoutRunning) {
                    caller.timeoutRunning = false
                    caller.resending = true
                    caller.acknowledged = 0

                    if (caller.state == 2) {
                        val newTimeout = caller.timeoutMillis * 2
                        caller.timeoutMillis = newTimeout
                        if (newTimeout > 2000) {
                            caller.timeoutMillis = 2000
                        }
                        caller.resendData()
                    } else {
                        caller.resendControl()
                    }
                }
            }
        }
    }
}
