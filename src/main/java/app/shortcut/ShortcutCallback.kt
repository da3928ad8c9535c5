package app.shortcut

/**
 * Handed to ShortcutProvider.triggerShortcutAction by whoever triggered a shortcut; a provider
 * that reports back on the triggered action implements the call it needs.
 */
interface ShortcutCallback
