package com.rentenia.sdk.android.api.device

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceInformation
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.scope.IRxScope
import rx.uninitializedScopeError
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.SingleSource as G_2

/**
 * Labeled lambda class implements [Function1] for checking `GetDeviceIdList` calls.
 *
 * Reads the device ID list through the first [CorePluginDeviceInformation] plugin
 * when the feature is provided by a plugin.
 *
 * @property[feature] Current device [Feature].
 * @property[fallbackSingle] Single that will be returned when no device information
 * plugin is present or the feature is not a plugin feature
 * @property[rxScope] [IRxScope] used to run the plugin call; a missing scope is an error
 */
internal class DeviceIdListSingle(
        private val feature: Feature?,
        val fallbackSingle: C_2<List<DeviceID>>,
        val rxScope: IRxScope?) :
        Function1<List<CorePlugin>, G_2<List<DeviceID>>> {

    override fun invoke(
            list: List<CorePlugin>)
    : G_2<List<DeviceID>> {

        // Only the first device information plugin is used. An empty list, or one with no such
        // plugin, yields the fallback.
        val deviceInformationPlugin =
                list.filterIsInstance<CorePluginDeviceInformation>().firstOrNull()

        // A null feature counts as not a plugin feature, so both checks must pass.
        return if (deviceInformationPlugin != null && feature?.isPlugin == true) {
            // A scope is needed only here; without one this throws instead of falling back.
            rxScope?.runCoroutineToSingle {
                // The plugin may report null entries; only the IDs it has are passed on.
                deviceInformationPlugin.getDeviceIDList()?.filterNotNull()
            } ?: throw uninitializedScopeError
        } else {
            fallbackSingle
        }
    }
}
