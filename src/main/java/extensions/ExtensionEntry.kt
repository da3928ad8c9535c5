package extensions

/**
 * One extension the kit container registers (app.provider3.DefaultFactory kind 6 starts its
 * registry's state with none).
 */
class ExtensionEntry
