/*
 * Puts the spatial-audio plugin into FIXED_TO_ROOM source mode in one call, after casting the
 * owner's plugin value.
 */
package app.galvozo

import com.rentenia.sdk.android.api.external.plugin.CorePluginSpatial
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode

class SetSpatialFixedToRoomCoroutine(
    private val owner: KeywordInjector
) : suspend () -> Unit {

    override suspend fun invoke() {
        (owner.spatialPlugin.value as CorePluginSpatial).setMode(SpatialAudioSourceMode.FIXED_TO_ROOM)
    }

}
