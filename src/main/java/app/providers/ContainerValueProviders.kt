package app.providers

import android.content.Context
import app.appkit2.LogLevel

/** The container's log-level binding (id 2): the log level it was built with. */
class LogLevelProviders(private val logLevel: LogLevel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> logLevel
        else -> throw IllegalArgumentException("LogLevelProviders kind $kind")
    }
}

/**
 * ConfigurationService's context binding (id 4): the application context of the context it was
 * given.
 */
class ContextProviders(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> context.applicationContext
        else -> throw IllegalArgumentException("ContextProviders kind $kind")
    }
}
