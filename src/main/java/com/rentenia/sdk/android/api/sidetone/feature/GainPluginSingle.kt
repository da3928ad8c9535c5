/*
 * Chooses, for one emitted plugin list, where a side tone gain read comes from. It is either the
 * first CorePluginSideTone in the list, read through a coroutine bridged to a Single, or the given
 * fallback Single. It is used as a flatMapSingle mapper, so it runs once for each list.
 */
package com.rentenia.sdk.android.api.sidetone.feature

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginSideTone
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import rx.uninitializedScopeError

// Reads the gain from the side tone plugin when the feature is served by a plugin, else uses the fallback.
class GainPluginSingle(
    private val feature: Feature?,
    private val fallbackSingle: Single<Gain>,
    private val rxScope: IRxScope?,
) : (List<CorePlugin>) -> SingleSource<Gain> {
    override fun invoke(plugins: List<CorePlugin>): SingleSource<Gain> {
        // Only the first side tone plugin counts, and any later ones in the list are ignored.
        val pluginLEDS = plugins.filterIsInstance<CorePluginSideTone>().firstOrNull()
        // A null feature or isPlugin false selects the fallback even when a plugin is present.
        return if (pluginLEDS != null && feature?.isPlugin == true) {
            // The plugin's level is widened to Double for Gain. A null rxScope throws
            // uninitializedScopeError inside invoke, which flatMapSingle turns into an error
            // signal.
            rxScope?.runCoroutineToSingle { Gain(pluginLEDS.getLevel().toDouble()) } ?: throw uninitializedScopeError
        } else {
            fallbackSingle
        }
    }
}
