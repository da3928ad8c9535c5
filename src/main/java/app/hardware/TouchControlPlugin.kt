package app.hardware

/**
 * The touch-control plugin of the connected headset: the app kit registers it in its plugin
 * registry under this type while the headset offers touch controls (TouchControlsExperience looks
 * it up there to tell whether the feature is supported and keeps it while initialised).
 */
interface TouchControlPlugin {
    /** Whether the headset keeps the commands picked for its gestures (touch controls are offered only then). */
    suspend fun keepsPicks(): Boolean = true
}
