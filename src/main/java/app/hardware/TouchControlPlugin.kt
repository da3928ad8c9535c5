package app.hardware

/**
 * The touch-control plugin of the connected headset: the app kit registers it in its plugin
 * registry under this type while the headset offers touch controls (TouchControlsExperience looks
 * it up there to tell whether the feature is supported and keeps it while initialised).
 */
interface TouchControlPlugin
