package lunasessions

import app.luna2.VoiceControlUseCase
import app.voice.di.VoiceControlHolder
import lunacontainer.LunaConfigRepository
import voice.SdkHolder

/**
 * The session starter over the session settings: kind 0 opens the session socket at the configured
 * address with the user's token (the audio model's session start); the other kind opens it again
 * at the address of the last start.
 */
fun ConfigStateProvider(config: LunaConfigRepository, kind: Int): SdkHolder =
    if (kind == 0) SdkHolder { config.startSession() } else SdkHolder { config.reconnect() }

/** The voice control repository for one position of the Luna module. */
fun SessionStateProvider(voiceControl: VoiceControlUseCase, kind: Int): VoiceControlHolder =
    VoiceControlHolder(voiceControl, kind)
