/*
 * Acts as a function from the plugin list to the completable that applies a transparency filter.
 * The filter's gain always goes to setGain on the first hearing-mode plugin, and only the mode
 * varies with the filter. Non-plugin features, null features and plugin lists without a
 * hearing-mode plugin get the fallback completable. A null scope makes invoke throw.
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

// Sets the transparency gain through the first hearing-mode plugin when the feature is plugin-backed,
// otherwise falls back to the given completable. The OFF filter switches the hearing mode off.
class SetTransparencyCompletable(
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
                        // Equality with Filter.OFF decides the mode. Filter.OFF gives
                        // setGain(Filter.OFF.gain, OFF), while any other filter gives
                        // setGain(filter.gain, TRANSPARENCY).
                        val hearingMode =
                            if (filterInlined == Filter.OFF) HearingMode.OFF
                            else HearingMode.TRANSPARENCY
                        hearingModePlugin.setGain(
                            filterInlined.gain,
                            hearingMode
                        )
                    } ?: throw uninitializedScopeError
                } else {
                    fallbackCompletable
                }
            } ?: fallbackCompletable
    }

}
