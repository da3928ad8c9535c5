/*
 * Suspend function object whose call ignores its scope and returns the manifest fetched through
 * AppContainer.rentaNex with the flag false.
 */
package device.info

import app.di12.AppContainer
import kotlinx.coroutines.CoroutineScope

internal class CoroutineAwaitConfig(val provider: DeviceInfoProvider) : suspend (CoroutineScope) -> Any? {

    /**
     * The result is what rentaNex.load() returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        provider.coroutineAwaitConfig
        return AppContainer.rentaNex.fetchManifest(false)
    }
}
