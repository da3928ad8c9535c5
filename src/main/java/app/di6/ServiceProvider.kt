package app.di6

import app.license.LicenseApi
import app.ui.dispatch.ThunkDispatcher
import javax.inject.Provider
import network.RetrofitFactory
import paywall.PaywallApi
import stats.StatsApi

class ServiceProvider(
    val serviceName: String,
    val kind: Int
) : Provider {
    /**
     * Holds the first API built; kind never changes after construction, so the cached value always
     * has the type that kind selects.
     */
    var instance: Any? = null

    // Creates the API selected by kind on first use and caches it
    override fun get(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 builds a LicenseApi client on the first call; later calls return the
                // cached instance without building again.
                instance ?: RetrofitFactory.createRetrofit(
                    serviceName, null, ThunkDispatcher(this, 2)
                ).create(LicenseApi::class.java).also { instance = it }
            }
            1 -> {
                instance ?: RetrofitFactory.createRetrofit(
                    serviceName, null, ThunkDispatcher(this, 3)
                ).create(PaywallApi::class.java).also { instance = it }
            }
            else -> {
                // Any kind other than 0 or 1 falls through to StatsApi.
                instance ?: RetrofitFactory.createRetrofit(
                    serviceName, null, ThunkDispatcher(this, 4)
                ).create(StatsApi::class.java).also { instance = it }
            }
        }
    }
}
