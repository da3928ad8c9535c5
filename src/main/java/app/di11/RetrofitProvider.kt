/*
 * Builds ApiComponent entries by index. Index 0 yields the developer base URL string, index 1 a
 * Retrofit on that URL, and any other index a Retrofit on the quaridex URL. Both Retrofits share
 * the component's cached OkHttpClient and Moshi converter. Each URL comes from a JVM system
 * property when one is set, and otherwise from the environment type in the component's config.
 */
package app.di11

import com.squareup.moshi.Moshi
import app.appkit2.Environment2 as EnvironmentType
import environment2.EnvironmentHolder as EnvironmentConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// Builds the ApiComponent dependency selected by index.
class RetrofitProvider(
    val component: ApiComponent,
    val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // This when has no else branch, so it must cover every EnvironmentType value.
                // Adding a value breaks compilation here and in the branch below.
                System.getProperty("earbuds.server.developer") ?: when ((component.environmentConfig.value as EnvironmentConfig).getEnvironmentType()) {
                    EnvironmentType.PROD -> "https://developer.service.example"
                    EnvironmentType.PREPROD -> "https://developer.stg.service-dev.example"
                    EnvironmentType.DEV -> "https://developer.int.service-dev.example"
                }
            }
            1 -> {
                // Reads baseUrl through the component, so index 0 runs first on first use.
                // Retrofit's baseUrl throws IllegalArgumentException for a string it cannot parse
                // as an HTTP URL, including a bad system property.
                Retrofit.Builder()
                    .client(component.httpClient.value as OkHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(component.moshi.value as Moshi))
                    .baseUrl(component.baseUrl.value as String)
                    .build()
            }
            else -> {
                // Unlike the developer URL, the quaridex URL is computed inline on each build and
                // not cached in its own lazy.
                Retrofit.Builder()
                    .client(component.httpClient.value as OkHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(component.moshi.value as Moshi))
                    .baseUrl(System.getProperty("earbuds.server.quaridex") ?: when ((component.environmentConfig.value as EnvironmentConfig).getEnvironmentType()) {
                        EnvironmentType.PROD -> "https://quaridex.developer.service-dev.example"
                        EnvironmentType.PREPROD -> "https://quaridex.developer.stg.service-dev.example"
                        EnvironmentType.DEV -> "https://quaridex.developer.int.service-dev.example"
                    })
                    .build()
            }
        }
    }
}
