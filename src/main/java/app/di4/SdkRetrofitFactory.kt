package app.di4

import android.content.Context
import api.baseurl.ApiBaseUrlRepository
import app.http.RequestInterceptor
import app.json.MoshiHolder
import app.media3.AppHelper
import app.store2.Logger2
import io.RepositoryModule
import io.mimi.sdk.core.api.AuthInterceptor
import io.mimi.sdk.core.api.ClientCredentials
import io.mimi.sdk.core.api.VersionInterceptor
import io.mimi.sdk.core.api.interceptor.BaseUrlRewriter
import io.mimi.sdk.core.api.interceptor.DynamicBaseUrlInterceptor
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.securestore.Tokens
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Retrofit role (kind 0) of the merged ComponentFactory (its other kinds build the tests
 * controller, inflate views and run Compose internals), as NetworkModule builds it: the SDK API's
 * Retrofit, whose client sends each request to the resolved API base URL, adds the SDK version
 * and the user's bearer token (refreshed at the token URL, `oauth2/token` under the base URL, and
 * written back to the auth session), then logs nothing (level NONE). Kind 0 is the only kind
 * NetworkModule creates. NetworkModule imports it under the old name.
 */
internal class SdkRetrofitFactory(
    private val owner: Logger2,
    private val module: NetworkModule,
    private val credentials: ClientCredentials,
    private val context: Context,
    private val repositories: RepositoryModule,
    private val kind: Int,
) : () -> Any {

    override operator fun invoke(): Any {
        val baseUrls = module.core.apiBaseUrlRepository.value as ApiBaseUrlRepository
        val baseUrlInterceptor = DynamicBaseUrlInterceptor(BaseUrlRewriter(), baseUrls)
        val tokenUrl: () -> HttpUrl? = {
            baseUrls.resolveApiBaseUrl()?.newBuilder()?.addPathSegments("oauth2/token")?.build()
        }
        // Kind 0 reads the current user and kind 1 the current tokens; the write blocks until stored.
        val userSupplier = UserTokenProvider(0, repositories)
        val tokenSupplier = UserTokenProvider(1, repositories)
        val authInterceptor = AuthInterceptor(
            tokenUrl,
            credentials,
            { userSupplier() as MimiUser? },
            { tokenSupplier() as Tokens? },
            { tokens -> runBlocking { writeTokensCoroutine(repositories, tokens as Tokens) } },
            MoshiHolder.moshi,
        )
        // Interceptors run in this order: base URL first, the logging one last.
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        val client = OkHttpClient.Builder()
            .callTimeout(15L, TimeUnit.SECONDS)
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(VersionInterceptor())
            .addInterceptor(authInterceptor)
            .addInterceptor(RequestInterceptor(2))
            .addInterceptor(logging)
            .build()
        // Retrofit requires a base URL ending with a slash; the base URL interceptor replaces it.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://undefined/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.moshi))
            .build()
        AppHelper.createLogEntry(owner.tag, 3, "Instance created: Retrofit (tag=${retrofit.hashCode()})", null)
        return retrofit
    }
}
