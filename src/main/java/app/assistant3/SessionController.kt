package app.assistant3

/**
 * State of the cloud-session socket: [SessionStarted] while it opens, [SessionActive] while it is
 * open, [ClosedState] with the reason once it closed.
 */
sealed interface SessionController : AssistantRequest

/** A socket state as combined with the processing state (see SessionController). */
interface AssistantRequest

/** The socket is opening. */
object SessionStarted : SessionController {
    override fun toString() = "Started"
}

/** The socket is open. */
object SessionActive : SessionController {
    override fun toString() = "Active"
}

/** Names the callers use for the socket states above. */
typealias Connecting = SessionStarted
typealias Connected = SessionActive
