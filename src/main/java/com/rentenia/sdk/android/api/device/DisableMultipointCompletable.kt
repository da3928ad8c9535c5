package com.rentenia.sdk.android.api.device

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginMultipoint
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import rx.uninitializedScopeError
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.CompletableSource as f_2

/**
 * Labeled lambda class implements [Function1] for disable multipoint calls.
 *
 * Runs the call through the first [CorePluginMultipoint] plugin when the feature
 * is provided by a plugin.
 * @property[feature] Current device [Feature].
 * @property[fallbackCompletable] Completable that will be returned when no multipoint
 * plugin is present or the feature is not a plugin feature
 * @property[rxScope] [IRxScope] used to run the plugin call; a missing scope is an error
 * @see [Function1] Labeled lambda
 */
internal class DisableMultipointCompletable(
        private val feature: Feature?,
        val fallbackCompletable: b_2,
        val rxScope: IRxScope?) :
        Function1<List<CorePlugin>, f_2> {

    override fun invoke(
            list: List<CorePlugin>)
    : f_2 {

        // Only the first multipoint plugin found is used. An empty list, or one with no such
        // plugin, yields the fallback.
        val multipointPlugin =
                list.filterIsInstance<CorePluginMultipoint>().firstOrNull()

        // A null feature counts as not a plugin feature.
        return if (multipointPlugin != null && feature?.isPlugin == true) {
            // A scope is needed only on the plugin path; without one this throws instead of
            // falling back.
            rxScope?.runCoroutineToCompletable {
                multipointPlugin.setState(false)
            } ?: throw uninitializedScopeError
        } else {
            fallbackCompletable
        }
    }
}
