package model

/** Posted on the personal-sound component's event bus when the experience is asked to close. */
object CloseRequested
