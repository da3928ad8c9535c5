package app.di2

import app.eq.holder.CallbackHolder
import app.network2.FileDownloadApi
import app.voice3.IxmeLinDownloadManager
import coroutines.CoroutineDispatchers
import ixmelin.IxmeLinDownloader
import ixmelin.IxmeLinManifestFetcher

/*
 * The RemoteModule roles of the R8-merged providers DeferredProvider (kind 11) and
 * MultiTaskLambda (kind 5), each in its own provider; RemoteModule wraps each in a lazy.
 */

/** RemoteModule.remoteDataSource: the download service the voice-pack downloader fetches with. */
class IxmeLinNetworkFactory(private val module: RemoteModule) : () -> Any {
    override fun invoke(): Any = CallbackHolder(module.retrofitService.value as FileDownloadApi)
}

/** RemoteModule.repositoryImpl: runs the voice-pack downloads of the manifest's packs. */
class IxmeLinDownloadManagerFactory(
    private val module: RemoteModule,
    private val manifestRepository: IxmeLinManifestFetcher,
    private val coroutineDispatchers: CoroutineDispatchers
) : () -> Any {
    override fun invoke(): Any = IxmeLinDownloadManager(
        module.apiCallHandler.value as IxmeLinDownloader,
        manifestRepository,
        coroutineDispatchers
    )
}
