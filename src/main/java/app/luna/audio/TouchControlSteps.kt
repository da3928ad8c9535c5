package app.luna.audio

import app.assistant3.LunaAudioState
import app.luna2.AudioStateStore
import app.luna2.CloudSyncContext
import audio.AudioModel
import audio.repository
import audio.state
import audio.store
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The paths through which ObserveTouchControlActions reaches the model's parts, in the style of
 * LunaSessionSteps.kt.
 */

/** The Luna audio state (mute flag, music playback): the model's [AudioModel.presenceSwitchFlow] store. */
internal class ChangeLunaMuteStateUseCase(val repository: AudioStateStore)

internal val AudioModel.changeLunaMuteStateUseCase: ChangeLunaMuteStateUseCase
    get() = ChangeLunaMuteStateUseCase(presenceSwitchFlow.repository)

/** Whether Luna is muted ([LunaAudioState.isLunaMuted]). */
internal val LunaAudioState.isMuted: Boolean
    get() = isLunaMuted

/** A copy with the mute flag set, the playback state kept. */
internal fun LunaAudioState.copy(isMuted: Boolean): LunaAudioState = copy(isLunaMuted = isMuted)

/**
 * The voice-control data source whose flag mutes the input, as AgentManager.handleMute sets it
 * (the codec's voiceControlDataSource.enabled). The model's voice-control holders all wrap that
 * one codec (lunasessions.SessionStateProvider over sessionRepository()).
 */
internal class MuteInputDataSource(val shouldMuteInput: MutableStateFlow<Boolean>)

internal class MuteInputRepository(val dataSource: MuteInputDataSource)

internal class MuteInputUseCase(val repository: MuteInputRepository)

internal val AudioModel.muteInputUseCase: MuteInputUseCase
    get() = MuteInputUseCase(MuteInputRepository(MuteInputDataSource(multiRoomRepo.repository.store.state)))

/** The silence generator: about five seconds of zero-filled packets (StreamAudioPackets' defaults). */
internal val AudioModel.silenceGenerator: StreamAudioPackets
    get() = StreamAudioPackets()

/**
 * Ends the user's turn in the cloud session: the model's session repository
 * ([AudioModel.lunaCloudRepo], as SendCompletedStateUseCase) tells the cloud that push-to-talk
 * ended.
 */
internal class EndSessionUseCase(val repository: CloudSyncContext)

internal val AudioModel.endSessionUseCase: EndSessionUseCase
    get() = EndSessionUseCase(lunaCloudRepo as CloudSyncContext)

internal fun CloudSyncContext.endSession() = sendPttEnded()
