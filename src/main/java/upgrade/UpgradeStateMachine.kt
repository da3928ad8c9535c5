package upgrade

import app.events.EventManager
import app.refs.EventManagerRef

/**
 * The remote-selfie session: `kind` names the session type the device was set up with.
 */
class UpgradeStateMachine(val kind: Int) {

    /**
     * The session's event manager (the panel's RemoteSelfieViewModel shares its flow of photo
     * commands); built on first read.
     */
    @JvmField
    val lazyValue: Lazy<EventManagerRef> = lazy { EventManagerRef(EventManager()) }

    /**
     * The session's link to the connected headset's services, built on first read (remote selfie
     * resolves it before it sends the photo command).
     */
    @JvmField
    val deviceConnector: Lazy<SessionConnector> = lazy { SessionConnector() }

    /** The fast-mute unlock resolves the same link before it sends the unlock request. */
    val featureUnlocker: SessionConnector get() = deviceConnector.value
}
