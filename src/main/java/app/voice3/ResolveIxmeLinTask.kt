/*
 * Runs as a suspend task that hands its pack and force flag to the download manager's downloadPack
 * and ignores the scope.
 */
package app.voice3

import kotlinx.coroutines.CoroutineScope
import app.command.CloudIxmeLin

internal class ResolveIxmeLinTask(
    private val manager: IxmeLinDownloadManager,
    private val ixmeLin: CloudIxmeLin,
    private val force: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.downloadPack(ixmeLin, force)
    }
}
