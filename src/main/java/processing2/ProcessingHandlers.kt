package processing2

/**
 * The headset's sound processing switch that is active now, registered by the processing session
 * that owns it and cleared when that session ends (null while none is active). The hearing test
 * turns it off while it runs (TestFlowViewModel.stepHandler / actionHandler).
 */
internal object ProcessingHandlers {
    @Volatile
    var active: ProcessingController? = null

    /** The switch the test turns off on resume. */
    val activeDallaLinHandler: ProcessingController?
        get() = active

    /** The switch the test turns back on when it is left. */
    val audioPlaybackHandler: ProcessingController?
        get() = active
}
