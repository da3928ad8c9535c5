package app.battery5

/** Asks the open feature sheet to close. */
object SheetEvent
