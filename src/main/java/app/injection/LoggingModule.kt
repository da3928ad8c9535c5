package app.injection

import app.appkit2.LogLevel
import app.dispatch.DeferredProvider
import app.di2.ClientFactory

class LoggingModule(logLevel: LogLevel) {

    val logLevelHolder: Lazy<Any?> =
        lazy(ProxyFactory(6))

    val logInterceptor: Lazy<Any?> =
        lazy(ClientFactory(logLevel, 3))

    /**
     * Built on first access, and it receives this module rather than logLevel.
     */
    val logger: Lazy<Any?> =
        lazy(DeferredProvider(this, 14))
}
