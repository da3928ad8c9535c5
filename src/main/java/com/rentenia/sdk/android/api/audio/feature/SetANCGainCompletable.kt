/*
 * Acts as a function from the plugin list to the completable that writes an ANC gain. The filter's
 * gain is sent to the first hearing-mode plugin with the mode fixed to ANC, whatever the filter
 * is. Otherwise the fallback completable is returned. A plugin-backed feature without a scope
 * throws from invoke rather than yielding a failing completable.
 */
package com.rentenia.sdk.android.api.audio.feature

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import rx.uninitializedScopeError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

// Sets the ANC gain through the first hearing-mode plugin when the feature is plugin-backed,
// otherwise falls back to the given completable.
class SetANCGainCompletable(
    private val feature: Feature?,
    private val fallbackCompletable: Completable,
    private val rxScope: IRxScope?,
    private val filterInlined: Filter
) : (List<CorePlugin>) -> CompletableSource {

    override fun invoke(plugins: List<CorePlugin>): CompletableSource {
        return plugins
            .mapNotNullTo(mutableListOf()) { it as? CorePluginHearingMode }
            .firstOrNull()
            ?.let { hearingModePlugin ->
                if (feature?.isPlugin() == true) {
                    rxScope?.runCoroutineToCompletable {
                        // There is no OFF check here, so even an off filter sends its gain paired
                        // with ANC.
                        hearingModePlugin.setGain(
                            filterInlined.gain,
                            HearingMode.ANC
                        )
                    } ?: throw uninitializedScopeError
                } else {
                    fallbackCompletable
                }
            } ?: fallbackCompletable
    }

}
