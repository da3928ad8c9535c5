/*
 * Turns a list of core plugins into the completable that sets the transparency state. If the
 * feature is marked as plugin based and the list holds a hearing-mode plugin, the first such
 * plugin's setMode runs as a coroutine through the rx scope. Otherwise the fallback completable is
 * returned unchanged.
 */
package com.rentenia.sdk.android.api.audio.feature

import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.CompletableSource as f_2

/**
 * Sets the transparency state through the first hearing-mode plugin when the feature is plugin based,
 * otherwise returns the fallback completable.
 */
class SetTransparencyStateToCompletable internal constructor(
    private val feature: Feature?,
    private val fallbackCompletable: b_2,
    private val rxScope: IRxScope?,
    private val state: State
) : (List<CorePlugin>)->f_2 {

    override fun invoke(list: List<CorePlugin>): f_2  =
        list
            .filterIsInstance<CorePluginHearingMode>()
            .firstOrNull()
            ?.takeIf {
                // A null feature or a false isPlugin skips the plugin and yields the fallback,
                // even when a hearing-mode plugin is present.
                feature?.isPlugin == true
            }?.let {
                // A null scope throws uninitializedScopeError while invoke runs, before any
                // Completable exists, so the error does not reach a subscriber.
                rxScope?.runCoroutineToCompletable {
                    // Only State.OFF maps to HearingMode.OFF; every other state selects
                    // TRANSPARENCY.
                    it.setMode(if (state == State.OFF) HearingMode.OFF else HearingMode.TRANSPARENCY)
                } ?: throw uninitializedScopeError
            }
            ?: fallbackCompletable
}
