/*
 * Reads the ANC gain from the first hearing-mode plugin and returns it as a Filter when the
 * feature is plugin-backed; otherwise it passes through the fallback Single.
 */
package com.rentenia.sdk.android.api.audio.feature

import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.SingleSource as G_2

internal class GetAncGainSingle(
        private val feature: Feature?,
        private val fallbackSingle: C_2<Filter>,
        private val rxScope: IRxScope?
) : (List<CorePlugin>) -> G_2<Filter> {

    override fun invoke(list: List<CorePlugin>): G_2<Filter> {
        val hearingModePlugin = list.filterIsInstance<CorePluginHearingMode>()
            .firstOrNull()

        return if (hearingModePlugin != null && feature?.isPlugin() == true) {
            // A null rxScope throws uninitializedScopeError when invoke runs.
            rxScope?.runCoroutineToSingle {
                // Writes the plugin's ANC gain into Filter.ANC1 and returns that same shared
                // instance, so the value stays on ANC1 after the Single emits.
                Filter.ANC1.gain.value = hearingModePlugin.getGain(HearingMode.ANC).value
                Filter.ANC1
            } ?: throw uninitializedScopeError
        } else {
            fallbackSingle
        }
    }
}
