/*
 * Acts as a function from the plugin list to the completable that applies an ANC filter state. The
 * filter's on flag chooses between ANC and OFF modes on the first hearing-mode plugin. The
 * fallback completable is returned untouched when there is no such plugin, or when the feature is
 * null or not plugin-backed. A plugin-backed feature with no scope makes invoke throw instead of
 * returning a completable.
 */
package com.rentenia.sdk.android.api.audio.feature

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import rx.uninitializedScopeError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

// Switches ANC on or off through the first hearing-mode plugin when the feature is plugin-backed,
// otherwise falls back to the given completable.
class SetANCFilterCompletable(
    private val feature: Feature?,
    private val fallbackCompletable: Completable,
    private val rxScope: IRxScope?,
    private val filterInlined: FilterState
) : (List<CorePlugin>) -> CompletableSource {

    override fun invoke(plugins: List<CorePlugin>): CompletableSource {
        return plugins
            .mapNotNullTo(mutableListOf()) { it as? CorePluginHearingMode }
            .firstOrNull()
            ?.let { hearingModePlugin ->
                if (feature?.isPlugin() == true) {
                    rxScope?.runCoroutineToCompletable {
                        // Only the filter's state is read. For example, a filter whose state is on
                        // calls setMode(ANC), and any other filter calls setMode(OFF).
                        if (filterInlined.state.isOn) {
                            hearingModePlugin.setMode(HearingMode.ANC)
                        } else {
                            hearingModePlugin.setMode(HearingMode.OFF)
                        }
                    } ?: throw uninitializedScopeError
                } else {
                    fallbackCompletable
                }
            } ?: fallbackCompletable
    }

}
