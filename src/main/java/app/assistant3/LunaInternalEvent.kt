package app.assistant3

/** An event raised inside the assistant (Luna) session rather than by the cloud. */
interface LunaInternalEvent

/** The session asked to be restarted. */
object RestartRequested : LunaInternalEvent {
    override fun toString() = "RestartRequested"
}
