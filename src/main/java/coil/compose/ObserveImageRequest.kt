/*
 * Reruns ExecuteRequest whenever painter.request changes; mapLatest cancels an unfinished run, and
 * each resulting state goes to the painter.
 */
package coil.compose

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.mapLatest

internal class ObserveImageRequest(private val painter: AsyncImagePainter) {
    suspend fun invoke() {
        snapshotFlow { painter.request }
            .mapLatest(ExecuteRequest(painter)::invoke)
            .collect(StateCollector(painter))
    }
}
