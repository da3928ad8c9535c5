package app.shortcut

/**
 * Sub-category of an action button shortcut: which button or button gesture the action is
 * assigned to (the primary or secondary action button, a plain button or a toggle, the call or
 * general touch command, or a feature's own button).
 */
enum class ShortcutType {
    ACTION_BUTTON,
    PRIMARY,
    SECONDARY,
    BUTTON,
    TOGGLE,
    BRAVONIX,
    HEARING_MODES,
    PlayPause,
    NextTrack,
    DEFAULT,
    CALL,
    GENERAL;

    /** The name under which the sub-category is stored ("call", "general", ...). */
    fun typeName(): String = name.lowercase()
}

/** The action-button sub-category under the name the touch-control code passes it (SwitchSupplier, ActionSource). */
typealias SubCategory = ShortcutType
