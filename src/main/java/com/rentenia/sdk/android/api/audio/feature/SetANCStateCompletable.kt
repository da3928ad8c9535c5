/*
 * Acts as a function from the plugin list to the completable that turns ANC on or off from a plain
 * State. It makes the same plugin-or-fallback choice as the other setters. The first hearing-mode
 * plugin is used only when the feature is plugin-backed, the fallback is returned otherwise, and
 * invoke throws synchronously when the scope is null.
 */
package com.rentenia.sdk.android.api.audio.feature

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import rx.uninitializedScopeError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

// Switches ANC on or off through the first hearing-mode plugin when the feature is plugin-backed,
// otherwise falls back to the given completable.
class SetANCStateCompletable(
    private val feature: Feature?,
    private val fallbackCompletable: Completable,
    private val rxScope: IRxScope?,
    private val stateInlined: State
) : (List<CorePlugin>) -> CompletableSource {

    override fun invoke(plugins: List<CorePlugin>): CompletableSource {
        return plugins
            .mapNotNullTo(mutableListOf()) { it as? CorePluginHearingMode }
            .firstOrNull()
            ?.let { hearingModePlugin ->
                if (feature?.isPlugin() == true) {
                    rxScope?.runCoroutineToCompletable {
                        // A state that is on maps to ANC and one that is off maps to OFF. This
                        // gives the same result as the filter-based setter, which reads
                        // filter.state.isOn.
                        val mode =
                            if (!stateInlined.isOn) HearingMode.OFF
                            else HearingMode.ANC
                        hearingModePlugin.setMode(mode)
                    } ?: throw uninitializedScopeError
                } else {
                    fallbackCompletable
                }
            } ?: fallbackCompletable
    }

}
