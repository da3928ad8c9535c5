/*
 * Builds a Retrofit instance lazily from two other lazy values: the client from logInterceptor and
 * the Moshi converter source from logLevelHolder.
 */
package app.injection

import app.appkit2.LogLevel
import app.di2.ClientFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import providers.ServiceInitializer
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class LoggingModule(logLevel: LogLevel) {

    val logLevelHolder: Lazy<Any?> =
        lazy(ServiceInitializer(25))

    val logInterceptor: Lazy<Any?> =
        lazy(ClientFactory(logLevel, 3))

    /**
     * First read forces both other lazies; a factory yielding another type throws
     * ClassCastException on the cast.
     */
    val logger: Lazy<Any?> =
        lazy {
            // the Retrofit role (kind 14) of the grab-bag app.dispatch.DeferredProvider
            Retrofit.Builder().client(logInterceptor.value as OkHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(logLevelHolder.value as Moshi))
                .baseUrl("https://api.rds.example").build()
        }
}
