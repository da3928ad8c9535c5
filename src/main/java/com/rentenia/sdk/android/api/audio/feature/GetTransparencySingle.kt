/*
 * Builds a Transparency value from the first hearing-mode plugin when the feature is
 * plugin-backed, pairing an on/off state with the plugin's transparency gain; otherwise it returns
 * the fallback Single unchanged.
 */
package com.rentenia.sdk.android.api.audio.feature

import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.audio.Transparency
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.SingleSource as G_2

internal class GetTransparencySingle(
        private val feature: Feature?,
        private val fallbackSingle: C_2<Transparency>,
        private val rxScope: IRxScope?
) : (List<CorePlugin>) -> G_2<Transparency> {

    override fun invoke(list: List<CorePlugin>): G_2<Transparency> {
        val hearingModePlugin = list.filterIsInstance<CorePluginHearingMode>()
            .firstOrNull()

        return if (hearingModePlugin != null && feature?.isPlugin() == true) {
            // getMode and getGain run one after another inside the coroutine; a null rxScope
            // throws uninitializedScopeError from invoke.
            rxScope?.runCoroutineToSingle {
                Transparency(
                    when (hearingModePlugin.getMode()) {
                        HearingMode.TRANSPARENCY -> State.ON
                        else -> State.OFF
                    },
                    hearingModePlugin.getGain(HearingMode.TRANSPARENCY)
                )
            } ?: throw uninitializedScopeError
        } else {
            fallbackSingle
        }
    }
}
