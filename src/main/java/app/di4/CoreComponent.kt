/*
 * Holds the context, credentials, environment and storage that the other modules read, plus two
 * services that are built on their first .value and then cached.
 */
package app.di4

import android.content.Context
import app.holder2.DeviceManager
import app.resolution.ResolutionProvider
import app.store2.LogHolder
import io.mimi.sdk.core.Environment
import io.mimi.sdk.core.api.ClientCredentials

internal class CoreComponent(
    val context: Context,
    val credentials: ClientCredentials,
    val environment: Environment,
    val storage: DeviceManager
) {
    /**
     * SimpleInstanceFactory type 0 makes a TimeProvider.
     */
    val timeProvider = lazy(SimpleInstanceFactory(LogHolder.log, 0))
    val resolutionProvider = lazy(ResolutionProvider(LogHolder.log, this, 1))
    /** The base-URL repository the API clients read: the resolver [resolutionProvider] builds. */
    val apiBaseUrlRepository get() = resolutionProvider
}
