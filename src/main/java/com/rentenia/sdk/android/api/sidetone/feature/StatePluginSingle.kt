/*
 * Chooses, for one plugin list, where a side tone state read comes from. It is either getState on
 * the first CorePluginSideTone, run as a coroutine bridged to a Single, or the given fallback
 * Single. It serves as a flatMapSingle mapper.
 */
package com.rentenia.sdk.android.api.sidetone.feature

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginSideTone
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import rx.uninitializedScopeError

// Reads the state from the side tone plugin when the feature is served by a plugin, else uses the fallback.
class StatePluginSingle(
    private val feature: Feature?,
    private val fallbackSingle: Single<State>,
    private val rxScope: IRxScope?,
) : (List<CorePlugin>) -> SingleSource<State> {
    override fun invoke(plugins: List<CorePlugin>): SingleSource<State> {
        // Only the first side tone plugin in the list is considered.
        val pluginLEDS = plugins.filterIsInstance<CorePluginSideTone>().firstOrNull()
        // A null feature or isPlugin false falls back, whatever plugins are present.
        return if (pluginLEDS != null && feature?.isPlugin == true) {
            // A null rxScope throws uninitializedScopeError from invoke rather than returning a
            // source.
            rxScope?.runCoroutineToSingle { pluginLEDS.getState() } ?: throw uninitializedScopeError
        } else {
            fallbackSingle
        }
    }
}
