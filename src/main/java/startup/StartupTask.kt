package startup

/** Marker of a task the widget runs when one of its shortcuts is clicked. */
interface StartupTask
