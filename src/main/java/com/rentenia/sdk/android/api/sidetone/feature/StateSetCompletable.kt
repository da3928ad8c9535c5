/*
 * Chooses, for one plugin list, how a side tone state write is carried out. It is either setState
 * on the first CorePluginSideTone via a coroutine bridged to a Completable, or the given fallback
 * Completable. The state is fixed at construction, so each instance serves one write.
 */
package com.rentenia.sdk.android.api.sidetone.feature

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginSideTone
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import rx.uninitializedScopeError

// Sets the state on the side tone plugin when the feature is served by a plugin, else uses the fallback.
class StateSetCompletable(
    private val feature: Feature?,
    private val fallbackCompletable: Completable,
    private val rxScope: IRxScope?,
    private val state: State,
) : (List<CorePlugin>) -> CompletableSource {
    override fun invoke(plugins: List<CorePlugin>): CompletableSource {
        val pluginLEDS = plugins.filterIsInstance<CorePluginSideTone>().firstOrNull()
        // The plugin path needs the first side tone plugin and a non-null feature with isPlugin
        // true.
        return if (pluginLEDS != null && feature?.isPlugin == true) {
            // A null rxScope throws uninitializedScopeError here instead of returning a source.
            rxScope?.runCoroutineToCompletable { pluginLEDS.setState(state) } ?: throw uninitializedScopeError
        } else {
            fallbackCompletable
        }
    }
}
