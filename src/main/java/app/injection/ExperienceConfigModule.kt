/*
 * Builds the experience configuration tracker for one environment. The environment fixes the base
 * URL at construction. The first read of configTracker then creates the tracker from that URL, a
 * Moshi instance, the cookie store, dispatchers, context, log level and certificate pinner.
 */
package app.injection

import android.content.Context
import app.config.ExperienceConfigApi
import dispatchers.CoroutineDispatchers
import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.experience.ExperiencesConfigChangeTracker
import app.environment.CertificatePinner
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class ExperienceConfigModule(
    applicationContext: Context,
    env: Environment2,
    private val logLevel: LogLevel,
    coroutineDispatchers: CoroutineDispatchers,
    private val certificatePinnerProvider: CertificatePinner,
) {
    /**
     * Nothing in this class assigns configApi, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configApi: ExperienceConfigApi

    private val configBaseUrl: String = when (env) {
        Environment2.DEV -> "https://exp-configuration.mobile.int.vendor-dev.example"
        Environment2.PREPROD -> "https://exp-configuration.mobile.stg.vendor-dev.example"
        Environment2.PROD -> "https://exp-configuration.mobile.vendor.example"
    }

    private val lazyCookieStore = lazy { CookieStore }
    private val contextLazy = lazy { applicationContext }
    private val certificatePinner get() = this.certificatePinnerProvider

    /**
     * This block reads moshi, which is declared below. That works because the block runs only on
     * first access, after construction has created the moshi delegate.
     */
    val configTracker by lazy {
        ExperiencesConfigChangeTracker(configBaseUrl, moshi,
            this.lazyCookieStore.value, coroutineDispatchers, this.contextLazy.value, this.logLevel, this.certificatePinner)
    }

    /**
     * addLast places the reflective Kotlin adapter after any other factories, so it is consulted
     * last.
     */
    private val moshi by lazy { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() }
}
