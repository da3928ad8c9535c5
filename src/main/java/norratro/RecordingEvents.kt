package norratro

/** Starting the agent's recording session failed (the record-audio permission was missing). */
object StopFailedEvent : AgentEvent

/** Recording was asked for while the record-audio permission is not granted. */
object RecordPermissionMissingEvent
