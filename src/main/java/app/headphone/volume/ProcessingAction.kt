package app.headphone.volume

/**
 * What a [PresetProcessingTask] does; [kind] picks its steps.
 */
enum class ProcessingAction(val kind: Int) {
    /** Switch processing off and reset the preset. */
    Revert(2),

    /** Apply the user preset, switch processing on and set the default intensity. */
    ToggleOn(3),

    /** Apply the user preset only. */
    ToggleOff(4),
}
