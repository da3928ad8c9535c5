package ixmelin

import app.command.VoiceControlProperties
import app.state.PlayerState
import app.state.RepositoryHolder
import app.state.SensorStateHub
import app.voice4.VoiceController
import app.voicecontrol.repository.VoiceControlRepository

/**
 * The voice-control repository of the voice-control module (ServiceLocator use cases,
 * ComponentProvider case 18): the feature properties that VoiceControlManager.initialize stores
 * in [propertiesDataSource], the externally set voice pack ([externalIxmeLinDataSource]) and the
 * voice-control state ([voiceControlDataSource]).
 */
class VoiceControlRepositoryImpl(
    val propertiesDataSource: RepositoryHolder,
    val externalIxmeLinDataSource: PlayerState,
    val voiceControlDataSource: SensorStateHub,
    val stt: VoiceController
) : VoiceControlRepository {

    /** Throws until VoiceControlManager.initialize has stored the properties (release() clears them). */
    override fun getProperties(): VoiceControlProperties =
        propertiesDataSource.repository ?: throw IllegalStateException("Voice control properties are not set")
}
