/*
 * Returns the device name as a Single. It comes from the first device-information plugin's
 * getName, run through the Rx scope, when the feature is a plugin feature, and from the fallback
 * Single in every other case.
 */
package com.rentenia.sdk.android.api.device

import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceInformation
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

class GetDeviceNameMapper(
    private val feature: Feature?,
    private val fallbackSingle: Single<String>,
    private val rxScope: IRxScope?,
) : (List<CorePlugin>) -> SingleSource<String> {
    override fun invoke(plugins: List<CorePlugin>): SingleSource<String> {
        val plugin = plugins.filterIsInstance<CorePluginDeviceInformation>().firstOrNull()

        return if (plugin != null && this.feature != null && this.feature.isPlugin) {
            this.rxScope?.runCoroutineToSingle {
                plugin.getName()
            } ?: throw uninitializedScopeError
        } else this.fallbackSingle
    }
}
