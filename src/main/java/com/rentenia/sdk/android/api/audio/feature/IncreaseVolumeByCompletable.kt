/*
 * Chooses how to raise the volume from a list of plugins: with a device-button plugin and a
 * plugin-backed feature, it injects a VolumeUpBy(value) keyword through the Rx scope; otherwise it
 * returns the fallback Completable.
 */
package com.rentenia.sdk.android.api.audio.feature

import rx.uninitializedScopeError
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceButton
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.CompletableSource as f_2

internal class IncreaseVolumeByCompletable(
        private val feature: Feature?,
        private val fallbackCompletable: b_2,
        private val rxScope: IRxScope?,
        private val value: Int
) : (List<CorePlugin>) -> f_2 {

    override fun invoke(list: List<CorePlugin>): f_2 {
        val button = list.filterIsInstance<CorePluginDeviceButton>()
            .firstOrNull()

        // Only the first device-button plugin counts, and a null feature also selects the
        // fallback.
        return if (button != null && feature?.isPlugin() == true) {
            // A null rxScope throws uninitializedScopeError within invoke.
            rxScope?.runCoroutineToCompletable { button.inject(Keyword.QuantifiableKeyword.VolumeUpBy(value)) } ?: throw uninitializedScopeError
        } else {
            fallbackCompletable
        }
    }
}
