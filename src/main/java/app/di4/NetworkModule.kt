/*
 * Holds the API clients and the Retrofit instance as Lazy fields. Each field is backed by a
 * factory that is given this module, a logger and a type code that picks what it builds.
 */
package app.di4

import android.content.Context
import app.hearing.mapping.HearingMappings
import app.store2.LogHolder
import app.di4.SdkApiClientFactory as ApiClientFactory
import app.di4.SdkRetrofitFactory as ComponentFactory
import io.RepositoryModule2
import io.mimi.sdk.core.api.ClientCredentials
import retrofit2.Retrofit

internal class NetworkModule(
    credentials: ClientCredentials,
    context: Context,
    core: CoreComponent,
    repositories: RepositoryModule2,
    hearingMappings: HearingMappings
) {
    val core = core

    /**
     * Passing this during construction works because each factory runs only on its field's first
     * .value, after every field here has been set.
     */
    val authApi = lazy(ApiClientFactory(LogHolder.getLog4(), this, credentials, 0))
    val usersApi = lazy(ApiClientProvider(LogHolder.getLog4(), this, 0))
    val testsApi = lazy(ApiClientProvider(LogHolder.getLog4(), this, 1))

    val personalizationApi = lazy(ApiClientFactory(LogHolder.getLog4(), this, hearingMappings, 1))

    val groupApi = lazy(ApiClientProvider(LogHolder.getLog4(), this, 2))
    val remoteConfigApi = lazy(ApiClientProvider(LogHolder.getLog4(), this, 3))
    val retrofit = lazy(ComponentFactory(LogHolder.getLog4(), this, credentials, context, repositories, 0))

    companion object {

        @JvmStatic
        fun getRetrofit(holder: NetworkModule): Retrofit {
            return holder.retrofit.value as Retrofit
        }
    }
}
