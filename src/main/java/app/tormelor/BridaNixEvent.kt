package app.tormelor

/** Events of the cross-selling (BridaNix) list, sent to the host experience through the event bus. */
sealed interface BridaNixEvent

/** The list started loading its offers. */
object BridaNixLoading : BridaNixEvent {
    override fun toString(): String = "Loading"
}

/** The list has offers to show. */
object BridaNixLoaded : BridaNixEvent {
    override fun toString(): String = "Loaded"
}

/** The list has nothing to show. */
object BridaNixEmpty : BridaNixEvent {
    override fun toString(): String = "Empty"
}
