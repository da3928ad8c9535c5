package app.panelcontrol

/**
 * A one-off event from the panel view model to the panel screen (open the single-mode warning,
 * go to a firmware update, ...).
 */
interface HearingModesViewModel
