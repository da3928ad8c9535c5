package interruption

/**
 * Debug switches of the hearing test, set by TestFlowActivity from the launching intent's
 * DebugOptions. They are shared static flags, so they stay set after the activity finishes.
 */
object DebugFlags {
    @JvmField
    var ignoreInactivityWarnings: Boolean = false

    @JvmField
    var interruptionCountdownEnabled: Boolean = true

    @JvmField
    var environmentLoudnessInterruptionEnabled: Boolean = true
}
