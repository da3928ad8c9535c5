/*
 * Holds a preferences store, files path provider and coroutine dispatchers as public fields for
 * callers.
 */
package app.content

import android.content.Context
import android.content.SharedPreferences
import app.state.AppContextHolder
import coroutines.CoroutineDispatchers

class ChecksumStore(
    sharedPrefsFactory: AppContextHolder,
    @JvmField val filesPathProvider: FilesPathProvider,
    val coroutineDispatchers: CoroutineDispatchers
) {
    /**
     * Opened once at construction, from the holder's context, in private mode.
     */
    @JvmField val sharedPreferences: SharedPreferences =
        sharedPrefsFactory.context.getSharedPreferences(
            /* name = */ "checksumDS",
            /* mode = */ Context.MODE_PRIVATE
        )
}
