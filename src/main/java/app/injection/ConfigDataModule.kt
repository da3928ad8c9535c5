/*
 * Keeps the given context and Moshi instance in lazy holders that return them unchanged when read.
 */
package app.injection

import android.content.Context
import dispatchers.CoroutineDispatchers
import com.squareup.moshi.Moshi

class ConfigDataModule(
    context: Context,
    moshi: Moshi,
    coroutineDispatchers: CoroutineDispatchers,
) {
    private val contextLazy = lazy { context }

    private val jsonLazy = lazy { moshi }
}
