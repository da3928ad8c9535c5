package app.network

import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.injection.NetworkConfig

/** The kit container's network binding (id 8): its [NetworkConfig] for the environment and log level. */
class NetworkProviders(
    private val environment: Environment2,
    private val container: Any,
    private val logLevel: LogLevel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> NetworkConfig(environment, logLevel)
        else -> throw IllegalArgumentException("NetworkProviders kind $kind")
    }
}
