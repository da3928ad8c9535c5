package com.rentenia.sdk.android.api.feature.feature

import app.flow2.CollectFlow
import app.touchcontrols.ui.FeatureViewModel
import app.touchcontrols.ui.MapSpotifyTracks
import app.voice.VoiceControlManager

/**
 * The one role of the merged callback holder that a caller uses (kind 29, FeatureViewModel): given
 * the voice control manager, its command-pair flow, each list written into the view model's
 * command list by [MapSpotifyTracks].
 */
class CallbackDispatcher(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        check(kind == 29) { "CallbackDispatcher kind $kind" }
        val manager = input as VoiceControlManager
        return CollectFlow(manager.observeState(), MapSpotifyTracks(captured as FeatureViewModel, manager, null), 4)
    }
}
