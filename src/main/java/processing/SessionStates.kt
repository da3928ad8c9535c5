package processing

/** A processing session is being started (the first state that StartSessionContinuation emits). */
object ActivatingState {
    override fun toString(): String = "Activating"
}

/** The processing session is being stopped (DeactivatingSessionContinuation's state). */
object DeactivatingState {
    override fun toString(): String = "Deactivating"
}
