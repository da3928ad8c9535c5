package app.di4

import app.hearing.mapping.PersonalizationMapper
import app.media3.AppHelper
import app.store2.Logger2
import io.mimi.sdk.core.api.ClientCredentials
import io.mimi.sdk.core.api.auth.AuthApi
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.personalization.PersonalizationApi
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient

/**
 * The API-client role of the merged ApiClientFactory (its other kinds are hearing-test screen
 * callbacks and OkHttp certificate internals), as NetworkModule builds it: kind 0 the auth client
 * (with the client credentials), kind 1 the personalization client (with its mappers). Both are
 * created over the module's one Retrofit. NetworkModule imports it under the old name.
 */
internal class SdkApiClientFactory(
    private val source: Logger2,
    private val target: NetworkModule,
    private val extra: Any?,
    private val kind: Int,
) : () -> Any {

    override operator fun invoke(): Any = when (kind) {
        0 -> {
            val svc = NetworkModule.getRetrofit(target).create(AuthApi::class.java)
            val client = AuthApiClient(svc, extra as ClientCredentials)
            AppHelper.createLogEntry(source.tag, 3, "Instance created: AuthApiClient (tag=${client.hashCode()})", null)
            client
        }
        else -> {
            val svc = NetworkModule.getRetrofit(target).create(PersonalizationApi::class.java)
            val client = PersonalizationApiClient(svc, extra as PersonalizationMapper)
            AppHelper.createLogEntry(source.tag, 3, "Instance created: PersonalizationApiClient (tag=${client.hashCode()})", null)
            client
        }
    }
}
