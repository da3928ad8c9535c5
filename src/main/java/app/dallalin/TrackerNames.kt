package app.dallalin

import testflow.events.TestEventName
import testflow.events.TestModeEvents

/** Tracks [reason] as an interruption of the test (the name the inactivity menu's actions use). */
internal fun TestModeEvents.handle(reason: TestEventName) = track(reason)
