/*
 * Reports whether active noise cancelling is on by asking the first hearing-mode plugin for its
 * current mode. It uses the fallback Single when no such plugin exists or the feature is not
 * plugin-backed.
 */
package com.rentenia.sdk.android.api.audio.feature

import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.SingleSource as G_2

internal class GetAncStateSingle(
        private val feature: Feature?,
        private val fallbackSingle: C_2<State>,
        private val rxScope: IRxScope?
) : (List<CorePlugin>) -> G_2<State> {

    override fun invoke(list: List<CorePlugin>): G_2<State> {
        val hearingModePlugin = list.filterIsInstance<CorePluginHearingMode>()
            .firstOrNull()

        return if (hearingModePlugin != null && feature?.isPlugin() == true) {
            // With a null rxScope, invoke throws uninitializedScopeError instead of returning a
            // Single.
            rxScope?.runCoroutineToSingle {
                // Only HearingMode.ANC maps to State.ON; any other mode, transparency included,
                // gives State.OFF.
                when (hearingModePlugin.getMode()) {
                    HearingMode.ANC -> State.ON
                    else -> State.OFF
                }
            } ?: throw uninitializedScopeError
        } else {
            fallbackSingle
        }
    }
}
