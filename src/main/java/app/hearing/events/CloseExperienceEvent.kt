package app.hearing.events

/** Posted on the hearing-modes container's event stream when the hearing-modes sheet is to close. */
object CloseExperienceEvent
