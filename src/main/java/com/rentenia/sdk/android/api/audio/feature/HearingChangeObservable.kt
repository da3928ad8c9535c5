/*
 * Acts as a function from the current plugin list to the hearing-change stream that callers
 * subscribe to. The plugin's stream is used only when the feature is plugin-backed and a
 * hearing-mode plugin exists. In every other case the fallback observable is returned as is.
 */
package com.rentenia.sdk.android.api.audio.feature

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.model.audio.HearingChange
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

// Observes the hearing mode through the first hearing-mode plugin when the feature is plugin-backed,
// otherwise falls back to the given observable.
class HearingChangeObservable(
    private val feature: Feature?,
    private val fallbackObservable: Observable<HearingChange>,
    private val rxScope: IRxScope?
) : (List<CorePlugin>) -> ObservableSource<HearingChange> {

    override fun invoke(plugins: List<CorePlugin>): ObservableSource<HearingChange> {
        // When several hearing-mode plugins match, the one earliest in the list is used.
        return plugins
            .mapNotNullTo(mutableListOf()) { it as? CorePluginHearingMode }
            .firstOrNull()
            ?.let { hearingModePlugin ->
                if (feature?.isPlugin() == true) {
                    // A null scope is reported through an error stream, so unlike the setters,
                    // invoke does not throw here.
                    rxScope?.flowToObservable(hearingModePlugin.observeHearingMode())
                        ?: Observable.error(uninitializedScopeError)
                } else {
                    fallbackObservable
                }
            } ?: fallbackObservable
    }

}
