/*
 * Resolves device information by running the device-information plugin's getInfo through the Rx
 * scope as a Single. The fallback Single is returned instead when no such plugin exists, the
 * feature is null, or it is not a plugin feature.
 */
package com.rentenia.sdk.android.api.device

import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceInformation
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

class GetDeviceInfoMapper(
    private val feature: Feature?,
    private val fallbackSingle: Single<DeviceInfo>,
    private val rxScope: IRxScope?,
) : (List<CorePlugin>) -> SingleSource<DeviceInfo> {
    override fun invoke(plugins: List<CorePlugin>): SingleSource<DeviceInfo> {
        val plugin = plugins.filterIsInstance<CorePluginDeviceInformation>().firstOrNull()

        return if (plugin != null && this.feature != null && this.feature.isPlugin) {
            this.rxScope?.runCoroutineToSingle {
                plugin.getInfo()
            } ?: throw uninitializedScopeError
        } else this.fallbackSingle
    }
}
