package app.di11

import android.content.Context
import app.appkit2.Environment2 as EnvironmentType
import app.appkit2.LogLevel
import app.injection.EndpointFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import quaridex.manifest.ManifestHolder

class ApiComponent(environmentType: EnvironmentType, logLevel: LogLevel, appContext: Context) {
    val environmentConfig = lazy(EndpointFactory(environmentType, 6))
    /**
     * Every field is lazy, so passing this before the later fields exist is fine as long as none
     * is read during construction.
     */
    val baseUrl = lazy(RetrofitProvider(this, 0))
    // ProviderFactory kind 13's role (its fallback branch).
    val contextResource = lazy { ManifestHolder(appContext) }
    // CoreFactory kind 0's role; guess: its one adapter factory is Moshi's Kotlin reflection factory.
    val moshi = lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    val httpClient = lazy(QuariDexHttpClientFactory(this, logLevel))
    val developerRetrofit = lazy(RetrofitProvider(this, 1))
    val quariDexRetrofit = lazy(RetrofitProvider(this, 2))

}
