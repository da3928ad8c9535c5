/*
 * Turns spatial audio off by setting SpatialAudioSourceMode.OFF on the owner's spatial plugin,
 * which is cast to CorePluginSpatial before the call.
 */
package app.galvozo

import com.rentenia.sdk.android.api.external.plugin.CorePluginSpatial
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode

class SetSpatialOffCoroutine(
    private val owner: KeywordInjector
) : suspend () -> Unit {

    override suspend fun invoke() {
        val spatial = owner.spatialPlugin.value as CorePluginSpatial
        val mode = SpatialAudioSourceMode.OFF
        spatial.setMode(mode)
    }

}
