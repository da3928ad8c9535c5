/*
 * Contract for the device-button plugin: a flow of user actions, suspend calls to assign, inject
 * and invoke commands, and lookups of current and default assignments per destination. The
 * annotations bind it to the DEVICE_BUTTON key and the UI feature, which the factory checks before
 * creating it.
 */
package com.rentenia.sdk.android.api.external.plugin

import kotlinx.coroutines.flow.Flow as j_2

import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.ui.AssignedButtonAction
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.UserAction

@PluginKey(PluginKeys.DEVICE_BUTTON)
@SupportsFeatures(FeatureType.UI)
interface CorePluginDeviceButton : CorePlugin {
    fun observingUserActions(): j_2<UserAction>

    suspend fun assignCommand(action: AssignedButtonAction)
    suspend fun getDefaultCommandAssignments(destination: DeviceButtonDestination): List<Command?>?
    suspend fun inject(keyword: Keyword)
    suspend fun invoke(command: Command)
    suspend fun getCommandAssignments(destination: DeviceButtonDestination): List<Command?>?
    val supportedInjectKeywords: List<Keyword?>
    suspend fun getTopology(): List<AssignedButtonAction?>?
}
