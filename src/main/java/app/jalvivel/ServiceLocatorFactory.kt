package app.jalvivel

import agents.AccountDetailsDependencies
import app.flow6.BannerSource
import app.network.banner.BannerApi
import audioapp.network.AudioAppApi
import com.squareup.moshi.Moshi
import core.AppCore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Creates the service of [owner] (ServiceLocator) selected by [kind], over the owner's base URL,
 * HTTP client and JSON: 2 the audio apps' API, 3 the user's account details (banner messages) for
 * the owner's Luna's signed-in user; the same services AudioAppComponent builds.
 */
class ServiceLocatorFactory(
    private val owner: ServiceLocator,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        val retrofit = Retrofit.Builder()
            .client(owner.httpClient.value as OkHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(owner.json.value as Moshi))
            .baseUrl(owner.baseUrl)
            .build()
        return when (kind) {
            2 -> retrofit.create(AudioAppApi::class.java)

            else -> {
                val dispatchers = AppCore.instance.dispatcherProvider
                AccountDetailsDependencies(
                    BannerSource(retrofit.create(BannerApi::class.java), dispatchers, owner.luna.requireContainer().authenticator.value),
                    dispatchers,
                )
            }
        }
    }
}
