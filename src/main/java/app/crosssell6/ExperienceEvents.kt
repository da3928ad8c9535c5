package app.crosssell6

import appkit.ExperienceEvent

/** Posted on the kit's event bus when the experience named by [event] (its id holder) has been closed. */
class ExperienceClosedEvent(val event: Any) : ExperienceEvent

/** Posted on the kit's event bus while the kit is released (after its plugins are stopped). */
object ReleaseEvent
