/*
 * Groups six lazily built file and storage services over one Context; each factory runs on the
 * first read of its value, and later reads reuse that object. Context, Moshi and the dispatchers
 * are handed to factories rather than kept as fields, and three factories also get this module
 * itself.
 */
package app.di2

import android.content.Context
import com.squareup.moshi.Moshi
import coroutines.CoroutineDispatchers
import providers.ServiceInitializer

class FilesModule(
    context: Context,
    moshi: Moshi,
    coroutineDispatchers: CoroutineDispatchers
) {
    /**
     * This yields a FilesPathProvider, and ComponentProvider case 19 casts this value to that
     * type.
     */
    val fileStorage =
        lazy(
            FilesPathFactory(
                context
            )
        )

    val deviceStorage =
        lazy(
            AppContextFactory(
                context
            )
        )

    val dataProvider =
        lazy(
            ChecksumStoreFactory(
                this,
                coroutineDispatchers
            )
        )

    val defaultsProvider =
        lazy(
            ServiceInitializer(
                14
            )
        )

    /**
     * ComponentProvider case 19 casts this value to LanguageConfigLoader.
     */
    val fileRepository =
        lazy(
            LanguageConfigLoaderFactory(
                this,
                moshi,
                coroutineDispatchers
            )
        )

    val mainStore =
        lazy(
            ModelChecksumFactory(
                this
            )
        )
}
