package com.rentenia.sdk.android.api.external.plugin

import kotlinx.coroutines.flow.Flow as j_2

import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.device.CallState

/**
 * Core Plugin for the Call State feature.
 * **Required.**
 */
@PluginKey(PluginKeys.TELEPHONY)
@SupportsFeatures(FeatureType.CALL_STATE)
interface CorePluginTelephony : CorePlugin {
    /**
     * Observe the current call state.
     *
     * @return the flow that emits call state changes.
     */
    fun observeCallState(): j_2<CallState>
}
