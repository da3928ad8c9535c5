/*
 * Chooses, for one plugin list, how a side tone gain write is carried out. It is either setLevel
 * on the first CorePluginSideTone, run as a coroutine bridged to a Completable, or the given
 * fallback Completable. The gain is fixed at construction, so one instance serves one write.
 */
package com.rentenia.sdk.android.api.sidetone.feature

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginSideTone
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import rx.uninitializedScopeError

// Sets the gain on the side tone plugin when the feature is served by a plugin, else uses the fallback.
class GainSetCompletable(
    private val feature: Feature?,
    private val fallbackCompletable: Completable,
    private val rxScope: IRxScope?,
    private val gain: Gain,
) : (List<CorePlugin>) -> CompletableSource {
    override fun invoke(plugins: List<CorePlugin>): CompletableSource {
        val pluginLEDS = plugins.filterIsInstance<CorePluginSideTone>().firstOrNull()
        // The plugin path needs both a plugin and a non-null feature with isPlugin true; otherwise
        // the fallback is used.
        return if (pluginLEDS != null && feature?.isPlugin == true) {
            // The Double gain value is narrowed to Float for setLevel. With a null rxScope this
            // throws uninitializedScopeError instead of returning a source.
            rxScope?.runCoroutineToCompletable {
                (pluginLEDS.setLevel(gain.value.toFloat()))
            } ?: throw uninitializedScopeError
        } else {
            fallbackCompletable
        }
    }
}
