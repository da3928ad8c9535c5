package shortcutactions

/** Event published on the shortcuts feature's event manager when the shortcuts experience closes. */
object CloseEvent
