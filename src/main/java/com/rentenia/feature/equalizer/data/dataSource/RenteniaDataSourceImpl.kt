/*
 * Unlocks the equalizer experience. It looks up VoiceCommandService in the app container's service
 * registry and invokes its "unlockFeature" method by name, passing the experience id.
 */
package com.rentenia.feature.equalizer.data.dataSource

import com.rentenia.feature.equalizer.EqualizerConst
import com.rentenia.feature.equalizer.domain.dataSource.RenteniaDataSource
import app.di12.AppContainer
import voice.VoiceCommandService

internal class RenteniaDataSourceImpl : RenteniaDataSource {

    override suspend fun enableEqualizerFeature() {
        // Nothing is unlocked when no such service is registered
        val voiceCommandService = AppContainer.container.services()
            .registry[VoiceCommandService::class.java] as? VoiceCommandService
        // The id travels as the single element of an Any? array, which is the argument form
        // invokeMethod takes.
        voiceCommandService?.invokeMethod("unlockFeature", arrayOf<Any?>(EqualizerConst.EXPERIENCE_ID.id))
    }
}
