/*
 * Chooses where call-state updates come from. When a telephony plugin is present and the feature
 * is a plugin feature, that plugin's call-state flow is bridged to an Observable by the Rx scope.
 * Otherwise the fallback stream is returned as given.
 */
package com.rentenia.sdk.android.api.device

import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginTelephony
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import com.rentenia.sdk.android.api.model.device.CallState

class CallStateMapper(
    private val feature: Feature?,
    private val fallbackObservable: Observable<CallState>,
    private val rxScope: IRxScope?,
) : (List<CorePlugin>) -> ObservableSource<CallState> {
    override fun invoke(plugins: List<CorePlugin>): ObservableSource<CallState> {
        // The first telephony plugin in list order wins; with none, the fallback is returned even
        // if the feature is a plugin feature.
        val plugin = plugins.filterIsInstance<CorePluginTelephony>().firstOrNull()

        return if (plugin != null && this.feature != null && this.feature.isPlugin) {
            this.rxScope?.flowToObservable(plugin.observeCallState())
                ?: Observable.error<CallState>(uninitializedScopeError)
        } else this.fallbackObservable
    }
}
