package app.di2

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Retrofit role (kind 10) of the grab-bag app.dispatch.DeferredProvider, for [CoreModule]:
 * the module's HTTP client and Moshi, against the model service's base URL that the grab-bag names.
 */
class CoreRetrofitProvider(private val module: CoreModule) : () -> Any {
    override fun invoke(): Any =
        Retrofit.Builder()
            .client(module.logger.value as OkHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(module.moshi.value as Moshi))
            .baseUrl(System.getProperty("earbuds.server.rds", "https://api.rds.example")).build()
}
