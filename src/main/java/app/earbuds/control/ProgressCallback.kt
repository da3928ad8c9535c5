package app.earbuds.control

/**
 * A one-off event of the settings screen (device renamed, debug data exported, feedback e-mail
 * requested...), sent through SettingsViewModel.navigationEvents.
 */
internal interface ProgressCallback
