/*
 * Starts a one-shot voice mode query on the controller's current device and resolves the given
 * continuation. Kind 0 asks for the current mode, and any other kind asks for the list of all
 * modes. Each branch registers a VoiceModeCallback of the matching kind before sending the
 * request, so the reply event finds a listener. That callback is removed on cancellation, by
 * itself once it answers, and by the cleanup lambda passed to VoiceModeSink.
 */
package app.device6

import com.rentenia.sdk.android.utils.SafeContinuation

class VoiceModeRequest(kind: Int, owner: HearingModePlugin) : (SafeContinuation<Any?>) -> Unit {
    private val kind: Int
    private val owner: HearingModePlugin

    init {
        this.kind = kind
        this.owner = owner
    }

    override fun invoke(continuation: SafeContinuation<Any?>) {
        when (kind) {
            0 -> {
                // Registered before getCurrentVoiceMode is sent, so a quick reply is not missed.
                val callback = VoiceModeCallback(continuation, owner, 0)
                owner.rcspController.addBTRcspEventCallback(callback)
                // Cancelling the waiting coroutine unregisters the callback, so it cannot outlive
                // the request.
                continuation.invokeOnCancellation {
                    owner.rcspController.removeBTRcspEventCallback(callback)
                }
                owner.rcspController.getCurrentVoiceMode(
                    owner.rcspController.usingDevice,
                    VoiceModeSink(
                        "getCurrentVoiceMode",
                        continuation,
                        {
                            owner.rcspController.removeBTRcspEventCallback(callback)
                        },
                        1
                    )
                )
            }
            else -> {
                // Covers kind 1 and any other nonzero kind; the callback always answers the mode
                // list.
                val callback = VoiceModeCallback(continuation, owner, 1)
                owner.rcspController.addBTRcspEventCallback(callback)
                continuation.invokeOnCancellation {
                    owner.rcspController.removeBTRcspEventCallback(callback)
                }
                owner.rcspController.getAllVoiceModes(
                    owner.rcspController.usingDevice,
                    VoiceModeSink(
                        "getAllVoiceModes",
                        continuation,
                        {
                            owner.rcspController.removeBTRcspEventCallback(callback)
                        },
                        2
                    )
                )
            }
        }
    }
}
