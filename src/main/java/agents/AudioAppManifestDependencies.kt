/*
 * Bundles the audio app data source with coroutine dispatchers for fetchers.
 */
package agents

import app.flow6.AudioAppDataSource
import dispatchers.CoroutineDispatchers

class AudioAppManifestDependencies(
    val audioAppManifestNetworkDataSource: AudioAppDataSource,
    val coroutineDispatchers: CoroutineDispatchers,
)
