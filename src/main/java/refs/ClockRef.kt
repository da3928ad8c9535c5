package refs

/**
 * The kit container's clock (app.provider3.DefaultFactory kind 0): the time its event use cases
 * stamp their events with (app.provider3.ServiceFactory kinds 1 and 2 hand it to them).
 */
class ClockRef {

    /** The current wall-clock time in milliseconds. */
    fun now(): Long = System.currentTimeMillis()
}
