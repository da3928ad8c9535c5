package wiring

import app.audio8.NarrationAudioPlayer
import app.dispatch3.TaggedDelegate
import app.holders.LunaCloudRepository
import app.holders.SessionHolder
import app.luna2.LunaStateRepository
import app.luna2.VoiceControlUseCase
import app.message.MessageUuidRefresher
import audio.ExternalMuteState
import audio.LunaStateEventsHandler
import audio.NarrationEventsDispatcher
import lunacontainer.LunaConfigRepository
import sources.NarrationEventsSource

/*
 * The two-piece links of the Luna module, built from the container's pieces under the names the
 * audio app's setup calls.
 */

/** The voice control repository paired with the session's message ids. */
fun StateBridge(voiceControl: VoiceControlUseCase, messageIds: MessageUuidRefresher): TaggedDelegate =
    TaggedDelegate(voiceControl, messageIds)

/** Turns the cloud session's events into Luna states on the state repository. */
fun SourceBridge(states: LunaStateRepository, client: LunaCloudRepository): LunaStateEventsHandler =
    LunaStateEventsHandler(client, states)

/** The external mute state (the headset's fast-mute action) over the session's audio state. */
fun SourceBridge(config: LunaConfigRepository): ExternalMuteState =
    ExternalMuteState(config.audioStateStore)

/** The narration playback events of the media players' player. */
fun DataBridge(player: NarrationAudioPlayer, mediaPlayers: SessionHolder): NarrationEventsDispatcher =
    NarrationEventsDispatcher(NarrationEventsSource(player))
