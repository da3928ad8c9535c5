package app.di11

import android.content.Context
import app.appkit2.Environment2 as EnvironmentType
import app.appkit2.LogLevel
import app.injection.EndpointFactory
import app.audio.shortcuts.LazyFactory
import app.di2.ProviderFactory

class ApiComponent(environmentType: EnvironmentType, logLevel: LogLevel, appContext: Context) {
    val environmentConfig = lazy(EndpointFactory(environmentType, 6))
    /**
     * Every field is lazy, so passing this before the later fields exist is fine as long as none
     * is read during construction.
     */
    val baseUrl = lazy(RetrofitProvider(this, 0))
    val contextResource = lazy(ProviderFactory(appContext, 13))
    val moshi = lazy(CoreFactory(0))
    val httpClient = lazy(LazyFactory(5, this, logLevel))
    val developerRetrofit = lazy(RetrofitProvider(this, 1))
    val quariDexRetrofit = lazy(RetrofitProvider(this, 2))

}
