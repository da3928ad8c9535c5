package app.dispatch11

import app.dispatch.ErrorListener
import app.error.ErrorCode2
import app.upgrade.UpgradeHandler
import java.util.function.Consumer
import upload.options.FotaErrorEvent
import upload.options.FotaErrorKind

// Kind 0 passes the reason to an error listener; any other kind reports a GAIA initialisation error to an upgrade handler
internal class ErrorConsumer(private val kind: Int, private val reason: ErrorCode2) :
    Consumer<Any> {
    /**
     * t must match kind: an ErrorListener for 0, otherwise an UpgradeHandler, or the cast throws
     * ClassCastException.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> (t as ErrorListener).onError(error = reason)
            else -> with(receiver = (t as UpgradeHandler).stateMachine) {
                // When canSend() is false the event is dropped without notice.
                if (canSend()) send(event = FotaErrorEvent(error = FotaErrorKind.GAIA_INITIALISATION_ERROR))
            }
        }
    }
}
