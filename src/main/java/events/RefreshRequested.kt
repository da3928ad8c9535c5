package events

/** Event asking the command sheet to reload: AudioAppFeature emits it, CommandAssignFragment reacts to it. */
object RefreshRequested
