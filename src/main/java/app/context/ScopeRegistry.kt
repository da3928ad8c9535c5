package app.context

/**
 * Holds the scope object that setups run in; `current` gives it (null before one is set).
 */
enum class ScopeRegistry {
    INSTANCE;

    @Volatile
    private var scope: Any? = null

    fun current(): Any? = scope

    fun set(scope: Any?) {
        this.scope = scope
    }
}
