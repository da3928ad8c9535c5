package app.receiver

import android.content.Context

/**
 * One registration of an [EventReceiver]: the [context] it was registered on and the [receiver]
 * itself, kept so that the flow's completion (app.device.StatusFlowLambda kind 2) can unregister
 * it there.
 */
class ReceiverRegistration(
    @JvmField val context: Context,
    @JvmField val receiver: EventReceiver,
)
