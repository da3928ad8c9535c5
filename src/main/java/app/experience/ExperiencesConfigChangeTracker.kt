package app.experience

import android.content.Context
import app.appkit2.LogLevel
import app.config.ExperienceConfigApi
import app.environment.CertificatePinner
import app.logging.Logger2
import app.policy.PolicyRecordFactory
import com.squareup.moshi.Moshi
import dispatchers.CoroutineDispatchers
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The experience configuration repository over the configuration host [baseUrl]
 * (app.injection.ExperienceConfigModule.configTracker, which the kit's experience use cases take
 * as their configuration repository): its client keeps cookies in [cookieStore], pins the host's
 * certificates through [certificatePinner], and logs bodies up to debug level, as the account
 * clients (app.injection.UasNetworkModule) do.
 */
internal fun ExperiencesConfigChangeTracker(
    baseUrl: String,
    moshi: Moshi,
    cookieStore: CookieJar,
    coroutineDispatchers: CoroutineDispatchers,
    context: Context,
    logLevel: LogLevel,
    certificatePinner: CertificatePinner,
): ExperienceConfigRepository {
    val builder = OkHttpClient.Builder().cookieJar(cookieStore)
    if (logLevel.ordinal <= LogLevel.DEBUG.ordinal) {
        builder.addInterceptor(
            HttpLoggingInterceptor { message -> Logger2.instance.debug(message) }
                .also { it.level = HttpLoggingInterceptor.Level.BODY }
        )
    }
    builder.certificatePinner(certificatePinner.configurationFor(baseUrl))
    val api = Retrofit.Builder()
        .client(builder.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .baseUrl(baseUrl)
        .build()
        .create(ExperienceConfigApi::class.java)
    return ExperienceConfigRepository(api, PolicyRecordFactory(), coroutineDispatchers, context)
}
