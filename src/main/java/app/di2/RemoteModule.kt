/*
 * Groups four lazily built network services. The constructor arguments are not kept as fields but
 * handed to the factories, two of which also receive this module itself. No factory runs while the
 * module is built; each runs on the first read of its value, and later reads return the same
 * object.
 */
package app.di2

import coroutines.CoroutineDispatchers
import app.state.DeviceApiDataSource
import retrofit2.Retrofit
import ixmelin.IxmeLinManifestFetcher

class RemoteModule(
    deviceApiDataSource: DeviceApiDataSource,
    apiService: Retrofit,
    filesModule: FilesModule,
    repository: IxmeLinManifestFetcher,
    coroutineDispatchers: CoroutineDispatchers,
    enableTelemetry: Boolean,
    enableLogging: Boolean
) {
    /**
     * ComponentProvider reads apiCallHandler as IxmeLinDownloader and repositoryImpl as
     * IxmeLinDownloadManager.
     */
    val retrofitService =
        lazy(
            RetrofitServiceFactory(
                apiService,
                0
            )
        )

    val remoteDataSource =
        lazy(
            IxmeLinNetworkFactory(
                this
            )
        )

    /**
     * ComponentProvider cases 1 and 5 both read this lazy, so they get one shared object.
     */
    val apiCallHandler =
        lazy(
            ProviderFactory2(
                filesModule,
                this,
                deviceApiDataSource,
                coroutineDispatchers,
                enableLogging,
                enableTelemetry
            )
        )

    val repositoryImpl =
        lazy(
            IxmeLinDownloadManagerFactory(
                this,
                repository,
                coroutineDispatchers
            )
        )
}
