package app.logging

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The callbacks registered for log events (the app config initializer adds its listener here at
 * start). Safe to add to from any thread.
 */
object LogEventRegistry {
    @JvmField
    val callbacks: MutableList<Any> = CopyOnWriteArrayList()
}
