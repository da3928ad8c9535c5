/*
 * Puts the spatial-audio plugin into FIXED_TO_HEAD source mode. The owner's plugin value is cast
 * to CorePluginSpatial first, which throws if it has another type.
 */
package app.galvozo

import com.rentenia.sdk.android.api.external.plugin.CorePluginSpatial
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode

class SetSpatialFixedToHeadCoroutine(
    private val owner: KeywordInjector
) : suspend () -> Unit {

    override suspend fun invoke() {
        val corePluginSpatial = owner.spatialPlugin.value as CorePluginSpatial
        val mode = SpatialAudioSourceMode.FIXED_TO_HEAD
        corePluginSpatial.setMode(mode)
    }

}
