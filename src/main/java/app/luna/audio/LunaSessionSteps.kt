package app.luna.audio

import app.assistant3.Disconnected
import app.assistant3.LunaMessage
import app.assistant3.MessageSource
import app.audio.flow.LunaErrorNotifier
import app.audio8.NarrationAudioPlayer
import app.audio8.OutroSoundTask
import app.audio8.SessionId
import app.errors.VoiceError
import app.luna2.CloudSyncContext
import audio.AudioModel
import audio.AudioPacketUseCase
import audio.PcmVoiceSender
import audio.delegate
import flowconfig.SharedFlowHolder

/*
 * The paths through which the Luna session use cases of this package (SendAudioPacket,
 * ObserveReceivedMessages, ResetSession, SendCompletionConfirmation) reach the model's parts, as
 * audio/LunaModelRoles.kt does for the model's own.
 */

/** The Luna state's holder: the model's [AudioModel.lunaStateRepo] (repository.state). */
internal val AudioModel.observeLunaState: LunaErrorNotifier
    get() = lunaStateRepo

/** The same holder, under the name ResetSession reads. */
internal val AudioModel.getLunaState: LunaErrorNotifier
    get() = lunaStateRepo

/** The error a disconnect carries ([Disconnected.reason]). */
internal val Disconnected.error: VoiceError?
    get() = reason

/** Sends an event of the session on the model's event channel (where StartSession sends its restart). */
internal class LunaEventSender(private val channel: SharedFlowHolder) {
    suspend fun send(event: Any) {
        channel.flow.emit(event)
    }
}

internal class LunaEventRepository(val eventSender: LunaEventSender)

internal class SendLunaEventUseCase(val repository: LunaEventRepository)

internal val AudioModel.sendLunaEventUseCase: SendLunaEventUseCase
    get() = SendLunaEventUseCase(LunaEventRepository(LunaEventSender(eventDataSource)))

/** A message's text, author and turn id, under the names ObserveReceivedMessages reads. */
internal val LunaMessage.content: String
    get() = text

internal val LunaMessage.messageAuthor: MessageSource
    get() = sender

internal val LunaMessage.messageUuid: String
    get() = turnUuid

/** The id of the current message turn ([SessionId.sessionId]), as ResetSession renews it. */
internal var SessionId.messageUuid: String
    get() = sessionId
    set(value) {
        sessionId = value
    }

/** The session's audio packets: the model's packet use case (voiceRepository.dataSource.audioBuffer). */
internal val AudioModel.resetSessionDataUseCase: AudioPacketUseCase
    get() = sendAudioPacketUseCase

/**
 * Drops the packets not yet sent. The sender hands each packet straight to the cloud session
 * ([PcmVoiceSender.send]), so none is waiting.
 */
internal fun PcmVoiceSender.clear() = Unit

/** The narration players of the session (the model's media player). */
internal class LunaPlayers(private val player: NarrationAudioPlayer) {

    /** Stops both players, plays the outro prompt, then gives up audio focus. */
    suspend fun playOutro() {
        OutroSoundTask(player).run()
    }

    /** Stops the prompt and the sound-icon player. */
    fun stopPlayers() {
        player.stopPlayer(player.promptPlayer)
        player.stopPlayer(player.iconPlayer)
    }
}

internal class LunaPlayersRepository(val players: LunaPlayers)

internal class LunaPlayersUseCase(val repository: LunaPlayersRepository)

internal val AudioModel.playOutroUseCase: LunaPlayersUseCase
    get() = LunaPlayersUseCase(LunaPlayersRepository(LunaPlayers(observeMediaPlayerState.delegate.mediaPlayersRepository)))

internal val AudioModel.stopPlayersUseCase: LunaPlayersUseCase
    get() = playOutroUseCase

/**
 * The completed-state step of the model's cloud session (SendCompletionConfirmation):
 * [repository] is the session repository the model holds ([AudioModel.lunaCloudRepo], the
 * CloudSyncContext that the stop use case also reads), whose sendCompletedState tells the cloud
 * that the narration is done.
 */
internal class SendCompletedStateUseCase(val repository: CloudSyncContext)

internal val AudioModel.sendCompletedStateUseCase: SendCompletedStateUseCase
    get() = SendCompletedStateUseCase(lunaCloudRepo as CloudSyncContext)

/** The session's messages: the model's conversation history, which ObserveReceivedMessages fills. */
internal class LunaMessagesDataSource(private val model: AudioModel) {

    /** Empties the conversation history, as AudioStateHolder.clearConversation does. */
    fun cleanMessages() {
        model.conversationHistory.clear()
    }
}

/** The holder of [dataSource], under the name SendCompletionConfirmation reads. */
internal class LunaMessagesManager(val dataSource: LunaMessagesDataSource)

internal val AudioModel.lunaMessagesManager: LunaMessagesManager
    get() = LunaMessagesManager(LunaMessagesDataSource(this))
