package app.appkit2

open class TrackedEvent : PermissionState {
    /** The analytics event name; empty for the marker events of the no-argument constructor. */
    var eventName: String = ""
        private set

    /** The event's properties, sent with [eventName]. */
    var parameters: Map<String, Any?> = emptyMap()
        private set

    constructor(eventName: String, parameters: Map<String, Any?>) {
        this.eventName = eventName
        this.parameters = parameters
    }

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

        /** A voice pack download failed (voice-control download manager). */
        @JvmField
        val VOICE_PACK_DOWNLOAD_ERROR = TrackedEvent("voice_pack_download_error", emptyMap())
    }
}
