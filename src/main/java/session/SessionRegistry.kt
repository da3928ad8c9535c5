package session

/**
 * The session in use right now, for code that reads it without holding a reference to it
 * (StartupCollector). Null while none is registered.
 */
object SessionRegistry {
    @Volatile
    var current: Any? = null
}
