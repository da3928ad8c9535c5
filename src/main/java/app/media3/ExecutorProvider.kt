package app.media3

/**
 * A shared executor resource: `create` makes the executor, `shutdownExecutor` shuts down one made
 * by `create` once it is no longer shared.
 */
interface ExecutorProvider {
    fun create(): Any
    fun shutdownExecutor(executor: Any?)
}
