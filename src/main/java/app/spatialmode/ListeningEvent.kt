package app.spatialmode

/**
 * The spatial-audio experience's close event: posted on the sheet's event bus
 * (app.common.MapKey2.Component.eventBusHolder) when the experience is closed; the open sheet
 * (app.dialog.BridaNixSheet) dismisses itself on it.
 */
object ListeningEvent
