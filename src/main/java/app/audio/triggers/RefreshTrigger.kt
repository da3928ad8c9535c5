package app.audio.triggers

/** What caused an update of the app's tracked device state: the dashboard asked for a refresh. */
data object RefreshTrigger
