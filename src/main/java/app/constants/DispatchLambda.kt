package app.constants

import app.core.holder.ActionCallback

/**
 * The answer to the pairing-induction read that GattConnection.induceBonding enqueues (kind 0, the
 * only kind the code builds). A read that succeeds means the link is already trusted, so the
 * notifications are registered; a failed read is tried again while [retries] are left, and
 * otherwise the bond-state broadcasts take over.
 */
class DispatchLambda(val connection: GattConnection, val retries: Int, val kind: Int) : (ActionCallback) -> Unit {
    override fun invoke(event: ActionCallback) {
        if (event.status == Code0.INSTANCE) connection.startRegistration()
        else if (retries > 0) connection.induceBonding(retries - 1)
    }
}
