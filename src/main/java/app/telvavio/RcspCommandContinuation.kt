/*
 * Sends one RCSP command to the controller's current device from inside a suspending call and
 * resumes the caller's continuation from the controller's callbacks; kind 0 resumes with Unit from
 * the command callback, while any other kind also waits on an event callback.
 */
package app.telvavio

import com.rentenia.sdk.android.utils.SafeContinuation
import kotlin.coroutines.Continuation
import com.jieli.bluetooth.bean.base.CommandBase

internal class RcspCommandContinuation(
    private val manager: RcspCommandManager,
    private val command: CommandBase,
    private val tag: String,
    private val kind: Int,
) : Function1<Continuation<Any?>, Unit> {

    override fun invoke(resumable: Continuation<Any?>) {
        val continuation = resumable as SafeContinuation<Any?>
        when (kind) {
            0 -> {
                val controller = manager.controller
                val device = controller.usingDevice
                val callback = RcspCommandCallback(continuation, tag) { continuation.continueWithSuccess(Unit) }
                controller.sendRcspCommand(device, command, callback)
            }
            else -> {
                // The response callback is registered before the command is sent, so a reply that
                // arrives at once still finds it; it is removed again if the continuation is
                // cancelled.
                val responseCallback = RcspResponseCallback(tag, manager, command, continuation)
                manager.controller.addBTRcspEventCallback(responseCallback)

                val controller = manager.controller
                val device = controller.usingDevice
                val callback = RcspCommandCallback(continuation, tag, null)
                controller.sendRcspCommand(device, command, callback)

                continuation.invokeOnCancellation {
                    manager.controller.removeBTRcspEventCallback(responseCallback)
                }
            }
        }
    }
}
