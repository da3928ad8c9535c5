/*
 * Reports multipoint state as a Single. When the feature is a plugin feature and a multipoint
 * plugin exists, the first such plugin's getState result is converted with toState inside the Rx
 * scope's coroutine. Otherwise the fallback Single is returned.
 */
package com.rentenia.sdk.android.api.device

import rx.uninitializedScopeError
import util.toState
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginMultipoint
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

class GetMultipointStateMapper(
    private val feature: Feature?,
    private val fallbackSingle: Single<State>,
    private val rxScope: IRxScope?,
) : (List<CorePlugin>) -> SingleSource<State> {
    override fun invoke(plugins: List<CorePlugin>): SingleSource<State> {
        val plugin = plugins.filterIsInstance<CorePluginMultipoint>().firstOrNull()

        return if (plugin != null && this.feature != null && this.feature.isPlugin) {
            this.rxScope?.runCoroutineToSingle {
                // The plugin's raw state is mapped to the common State model before it is emitted.
                plugin.getState().toState()
            } ?: throw uninitializedScopeError
        } else this.fallbackSingle
    }
}
