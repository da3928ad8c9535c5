/*
 * Chooses where battery status comes from. If a device-information plugin is in the list and the
 * feature is a plugin feature, the plugin's status flow is bridged to an Observable through the Rx
 * scope. Otherwise the supplied fallback stream is returned unchanged.
 */
package com.rentenia.sdk.android.api.device

import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceInformation
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import com.rentenia.sdk.android.api.model.device.BatteryStatus

class BatteryStatusMapper(
    private val feature: Feature?,
    private val fallbackObservable: Observable<BatteryStatus>,
    private val rxScope: IRxScope?,
) : (List<CorePlugin>) -> ObservableSource<BatteryStatus> {
    override fun invoke(plugins: List<CorePlugin>): ObservableSource<BatteryStatus> {
        val plugin = plugins.filterIsInstance<CorePluginDeviceInformation>().firstOrNull()

        return if (plugin != null && this.feature != null && this.feature.isPlugin) {
            // With no scope, the caller still gets a source, but it emits uninitializedScopeError
            // when subscribed.
            this.rxScope?.flowToObservable(plugin.observeBatteryStatus())
                ?: Observable.error<BatteryStatus>(uninitializedScopeError)
        } else this.fallbackObservable
    }
}
