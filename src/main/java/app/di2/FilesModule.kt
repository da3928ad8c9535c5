package app.di2

import android.content.Context
import com.squareup.moshi.Moshi
import coroutines.CoroutineDispatchers
import permissions.MultiTaskLambda
import app.dispatch.DeferredProvider
import app.dispatch.DispatchedInvoker
import providers.ServiceInitializer

/**
 * Providers receive this before construction finishes. They run only on the first read of .value,
 * after all properties exist, and the result is then reused.
 */
class FilesModule(
    context: Context,
    moshi: Moshi,
    coroutineDispatchers: CoroutineDispatchers
) {
    /**
     * Type 0 yields a FilesPathProvider, and ComponentProvider case 19 casts this value to that
     * type.
     */
    val fileStorage =
        lazy(
            ProviderFactory(
                context, 0
            )
        )

    val deviceStorage =
        lazy(
            ProviderFactory(
                context, 1
            )
        )

    val dataProvider =
        lazy(
            DispatchedInvoker(
                5,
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

    val fileRepository =
        lazy(
            MultiTaskLambda(
                this,
                moshi,
                coroutineDispatchers,
                4
            )
        )

    val mainStore =
        lazy(
            DeferredProvider(
                this,
                9
            )
        )
}
