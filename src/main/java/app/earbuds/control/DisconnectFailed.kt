package app.earbuds.control

/**
 * Reports that disconnecting the headset from the settings sheet failed; sent after the error
 * itself went to SettingsViewModel.onError (BooleanResultHandler kind 1, the error half of the
 * disconnect whose success half, kind 0, reloads the sheet).
 */
internal object DisconnectFailed : ProgressCallback
