package lunaplayback

import app.audio8.NarrationAudioPlayer
import app.holders.PlayerHolder
import app.dispatch.ExperienceConfigApi
import app.message.MessageUuidRefresher
import audio.PlayersRestarter

/**
 * The restarter of the session's players: it prepares the narration player again. The other
 * pieces the setup hands over (speech-to-text, features, message ids) take no part in a restart.
 */
fun PlaybackCoordinator(
    onClientStt: PlayerHolder,
    features: ExperienceConfigApi,
    messageIds: MessageUuidRefresher,
    player: NarrationAudioPlayer,
): PlayersRestarter = PlayersRestarter(player)
