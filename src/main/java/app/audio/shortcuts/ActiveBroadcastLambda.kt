/*
 * Suspends until the active-broadcast stream yields its first mapped value and returns it;
 * mapLatest cancels a mapping still running when a newer value arrives, and first() then stops
 * collecting.
 */
package app.audio.shortcuts

import app.bravonix.mapping.toBravonixBroadcast
import bravonix.model.BravonixBroadcast
import app.sdk.RepositoryModule
import kotlinx.coroutines.rx3.asFlow as toFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

class ActiveBroadcastLambda : suspend (CoroutineScope) -> BravonixBroadcast? {
    override suspend fun invoke(scope: CoroutineScope): BravonixBroadcast? {
        val api = RepositoryModule.instance.api
        return api.bravonixApi.observeActiveBroadcast().toFlow()
            .mapLatest { api.toBravonixBroadcast(it) }
            .first()
    }
}
