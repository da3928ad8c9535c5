package app.session

import agents.AgentsRepository
import app.audio.AudioFocusCoordinator
import app.audio.InterruptionController
import app.data.TokenRefresher
import app.json.JsonHolder
import app.settings.data.SettingsRepository

/**
 * The audio session manager RentaNexComponent.audioSessionManager builds on each call: keeps the
 * six parts it is built from.
 */
class AudioSessionManager(
    val settingsRepository: SettingsRepository,
    val agentsRepository: AgentsRepository,
    val jsonHolder: JsonHolder,
    val tokenRefresher: TokenRefresher,
    val audioFocusCoordinator: AudioFocusCoordinator,
    val interruptionController: InterruptionController,
)
