package app.audio.triggers

/** What caused an update of the app's tracked device state: a headset was connected. */
data object ConnectionTrigger
