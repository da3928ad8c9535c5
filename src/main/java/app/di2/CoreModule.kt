/*
 * Holds three core services, Moshi, a logger and Retrofit, each built on the first read of its
 * lazy; the Retrofit provider receives this module itself.
 */
package app.di2

import app.appkit2.LogLevel
import providers.ServiceInitializer

class CoreModule(
    logLevel: LogLevel
) {
    val moshi =
        lazy(
            ServiceInitializer(
                25
            )
        )

    val logger =
        lazy(
            ClientFactory(
                logLevel,
                1
            )
        )

    val retrofit =
        lazy(
            CoreRetrofitProvider(
                this
            )
        )
}
