/*
 * Keeps four lazily built data-layer objects, each produced by a factory object on first read of
 * its value and reused afterwards. Factories get constructor arguments and a case number; two also
 * get this module.
 */
package app.injection

import app.appkit2.Environment2
import app.auth.DatabaseHolder
import app.injection.ManifestSourceFactory as DispatchedInvoker
import app.injection.ManifestRepositoryFactory as SwitchSupplier
import app.di2.RetrofitServiceFactory
import dispatchers.CoroutineDispatchers
import files2.ManifestStore
import retrofit2.Retrofit

class DataModule2(
    environment: Environment2?,
    filesMemoryDataSource: ManifestStore,
    deviceDataSource: DatabaseHolder,
    coroutineDispatchers: CoroutineDispatchers,
    retrofit: Retrofit?,
) {

    val dataStore: Lazy<Any?> =
        lazy(EndpointFactory(environment, 0))

    val retrofitService: Lazy<Any?> =
        lazy(RetrofitServiceFactory(retrofit, 1))

    /**
     * The module is passed before its constructor finishes; lazy defers use until first read.
     */
    val sessionState: Lazy<Any?> =
        lazy(DispatchedInvoker(9, this, coroutineDispatchers))

    val repository: Lazy<Any?> =
        lazy(
            SwitchSupplier(
                filesMemoryDataSource,
                this,
                deviceDataSource,
                coroutineDispatchers,
                0,
            )
        )
}
