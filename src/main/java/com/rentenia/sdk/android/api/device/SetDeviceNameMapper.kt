/*
 * Applies a new device name. When the feature is a plugin feature, the first device-information
 * plugin's setName is run through the Rx scope as a Completable. Otherwise the fallback
 * Completable is returned without using the name.
 */
package com.rentenia.sdk.android.api.device

import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceInformation
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

class SetDeviceNameMapper(
    private val feature: Feature?,
    private val fallbackCompletable: Completable,
    private val rxScope: IRxScope?,
    private val name: String,
) : (List<CorePlugin>) -> CompletableSource {
    override fun invoke(plugins: List<CorePlugin>): CompletableSource {
        val plugin = plugins.filterIsInstance<CorePluginDeviceInformation>().firstOrNull()

        return if (plugin != null && this.feature != null && this.feature.isPlugin) {
            this.rxScope?.runCoroutineToCompletable {
                plugin.setName(this.name)
            } ?: throw uninitializedScopeError
        } else this.fallbackCompletable
    }
}
