package app.appkit2

open class TrackedEvent : PermissionState {
    constructor(eventName: String, properties: Map<String, Any?>)

    // Default-argument form: bit 4 of the mask selects an empty property map; the second argument is ignored.
    constructor(eventName: String, extra: String?, properties: Map<String, Any?>?, mask: Int) :
            this(eventName, if ((mask and 4) != 0) mapOf() else properties!!)

    constructor()

    /**
     * These are three distinct objects from the no-argument constructor, so callers can tell them
     * apart by reference.
     */
    companion object {
        @JvmField
        val noneEvent = TrackedEvent()
        @JvmField
        val unknownEvent = TrackedEvent()
        @JvmField
        val emptyEvent = TrackedEvent()
    }
}
