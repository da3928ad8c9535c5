package app.di2

import android.content.Context
import app.content.ChecksumStore
import app.content.FilesPathProvider
import app.content.LanguageConfigLoader
import app.content.ModelChecksumCalculator
import app.content.ZipExtractor
import app.state.AppContextHolder
import com.squareup.moshi.Moshi
import coroutines.CoroutineDispatchers

/*
 * The FilesModule roles of the R8-merged providers ProviderFactory (kinds 0 and 1),
 * DispatchedInvoker (kind 5), MultiTaskLambda (kind 4) and DeferredProvider (kind 9), each in its
 * own provider. FilesModule wraps every one in a lazy, so each value is built once on first read.
 */

/** FilesModule.fileStorage: the paths of the downloaded voice files. */
class FilesPathFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any = FilesPathProvider(context)
}

/** FilesModule.deviceStorage: the context the checksum preferences are opened from. */
class AppContextFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any = AppContextHolder(context)
}

/** FilesModule.dataProvider: the stored checksums of the downloaded files. */
class ChecksumStoreFactory(
    private val module: FilesModule,
    private val coroutineDispatchers: CoroutineDispatchers
) : () -> Any {
    override fun invoke(): Any = ChecksumStore(
        module.deviceStorage.value as AppContextHolder,
        module.fileStorage.value as FilesPathProvider,
        coroutineDispatchers
    )
}

/** FilesModule.fileRepository: reads the language configuration files. */
class LanguageConfigLoaderFactory(
    private val module: FilesModule,
    private val moshi: Moshi,
    private val coroutineDispatchers: CoroutineDispatchers
) : () -> Any {
    override fun invoke(): Any = LanguageConfigLoader(
        module.fileStorage.value as FilesPathProvider,
        moshi,
        ZipExtractor,
        coroutineDispatchers
    )
}

/** FilesModule.mainStore: computes the checksums of the downloaded files. */
class ModelChecksumFactory(private val module: FilesModule) : () -> Any {
    override fun invoke(): Any = ModelChecksumCalculator(module.fileStorage.value as FilesPathProvider)
}
