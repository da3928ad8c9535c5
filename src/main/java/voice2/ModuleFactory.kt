/*
 * Builds one service object per integer kind for ServiceContainer, whose lazy properties each wrap
 * a ModuleFactory, so invoke runs once per property on first access and pulls its dependencies
 * from other container properties, building those on demand too. Each as cast assumes that
 * property holds that type; any other value throws ClassCastException.
 */
package voice2

import app.audio.flow.AgentContextUpdater
import app.audio.flow.SendUserMessageUseCase
import app.audio8.ApiDataSource as AudioConfig
import app.audio8.ApiDataSource as CloudFunctionExecutor
import app.audio8.CloudMessageSender
import app.audio8.ConnectionStateHolder
import app.audio8.EventBufferHolder
import app.audio8.NarrationAudioPlayer
import app.dispatch.ExperienceConfigClient
import app.holders.ActionDataSource
import app.holders.SessionHolder
import app.luna.receiver.MusicStateReceiver
import app.luna.socket.LunaSocketClient
import app.luna2.AudioStateStore
import app.luna2.RenteniaSdkRepository
import app.dispatch.ExperienceConfigApi
import app.luna2.LunaCloudFunctionHandler
import app.luna2.LunaStateRepository
import app.luna2.VoiceControlUseCase
import app.media.audio.MediaPlayersRepositoryHolder
import app.message.MessageUuidRefresher
import tracking.LunaAnalyticsTracker as SocketConfig
import com.squareup.moshi.Moshi

class ModuleFactory(
    val container: ServiceContainer,
    val kind: Int
) : () -> Any {

    /**
     * Any kind outside 0 to 10 falls to the else branch and builds VoiceControlUseCase; the
     * container asks for it with kind 11.
     */
    override fun invoke(): Any = when (kind) {
        // AudioConfig and CloudFunctionExecutor are both aliases of app.audio8.ApiDataSource, so
        // kinds 0 and 9 cast their properties to that same type.
        0 -> ActionDataSource(
            container.codecProvider.value as CloudFunctionExecutor)

        1 -> MusicStateReceiver(
            container.getAudioSource()
        )

        2 -> SendUserMessageUseCase(
            container.getTtsEngine(),
            ExperienceConfigClient(
                container.translatorSettings
                    .value as ExperienceConfigApi
            ),
            MessageUuidRefresher(
                container.sessionScope,
                0
            )
        )

        // Takes the LunaSocketClient that kind 5 builds for container.repository, and three
        // MediaPlayersRepositoryHolder instances over the same SessionHolder from kind 7, which
        // differ only in their integer argument.
        3 -> LunaStateRepository(
            container.getAnalytics(),
            container.repository.value as LunaSocketClient,
            MediaPlayersRepositoryHolder(
                container.getSpeechState(),
                4
            ),
            MediaPlayersRepositoryHolder(
                container.getSpeechState(),
                2
            ),
            MediaPlayersRepositoryHolder(
                container.getSpeechState(),
                0
            )
        )


        4 -> AgentContextUpdater(
            container.getUiState()
        )

        5 -> LunaSocketClient(
            container.settingsStore.value as SocketConfig
        )

        // Uses the same container.repository socket client as kind 3, so both get the one
        // LunaSocketClient instance that the container's lazy holds.
        6 -> CloudMessageSender(
            container.moshi
                .value as Moshi,
            container.repository
                .value as LunaSocketClient
        )

        7 -> SessionHolder(
            container.mediaPlayersSource.value as NarrationAudioPlayer
        )

        // This AudioStateStore is what container.getAudioSource returns, and kinds 1 and 9 consume
        // it.
        8 -> AudioStateStore(
            container.playerSettings
                .value as ConnectionStateHolder
        )

        9 -> RenteniaSdkRepository(
            container.recognizerSettings
                .value as AudioConfig,
            container.getAudioSource(),
            container.getAnalytics(),
            container.audioManager.value
        )

        // getSttClient returns the RenteniaSdkRepository from kind 9, and ttsState holds the
        // AgentContextUpdater from kind 4.
        10 -> LunaCloudFunctionHandler(
            container.getSttClient(),
            container.ttsState
                .value as AgentContextUpdater
        )

        else -> VoiceControlUseCase(
            container.getAnalytics(),
            container.configStore.value as EventBufferHolder
        )
    }
}
