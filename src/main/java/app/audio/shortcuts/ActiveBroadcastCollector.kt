/*
 * Turns each active-broadcast value from the Rx stream into a flow, maps it to a BravonixBroadcast
 * and hands every result to the view model, running until the calling coroutine is cancelled.
 */
package app.audio.shortcuts

import app.bravonix.mapping.toBravonixBroadcast
import app.sdk.RepositoryModule
import kotlinx.coroutines.rx3.asFlow as toFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapLatest

class ActiveBroadcastCollector(private val viewModel: BravonixViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = RepositoryModule.instance.api
        api.bravonixApi.observeActiveBroadcast().toFlow()
            .mapLatest { api.toBravonixBroadcast(it) }
            .collect { viewModel.onActiveBroadcastChanged(it) }
    }
}
