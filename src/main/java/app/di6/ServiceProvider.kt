package app.di6

import app.license.LicenseApi
import javax.inject.Provider
import network.RetrofitFactory
import paywall.PaywallApi
import stats.StatsApi

class ServiceProvider(
    val serviceName: String,
    val kind: Int
) : Provider<Any> {
    /**
     * Holds the first API built; kind never changes after construction, so the cached value always
     * has the type that kind selects.
     */
    var instance: Any? = null

    // Creates the API selected by kind on first use and caches it. No token supplier is shown for
    // these clients (LicenseApi sends its own Authorization header), so none is given.
    override fun get(): Any {
        return when (kind) {
            0 -> {
                // Kind 0 builds a LicenseApi client on the first call; later calls return the
                // cached instance without building again.
                instance ?: RetrofitFactory.createRetrofit(
                    serviceName, null, { null }
                ).create(LicenseApi::class.java).also { instance = it }
            }
            1 -> {
                instance ?: RetrofitFactory.createRetrofit(
                    serviceName, null, { null }
                ).create(PaywallApi::class.java).also { instance = it }
            }
            else -> {
                // Any kind other than 0 or 1 falls through to StatsApi.
                instance ?: RetrofitFactory.createRetrofit(
                    serviceName, null, { null }
                ).create(StatsApi::class.java).also { instance = it }
            }
        }
    }
}
