package app.jalvivel

import app.agentstate.AgentsStateStore
import app.audio.AudioFocusCoordinator
import app.audio.InterruptionController
import app.conversation.AudioStateHolder
import app.coroutines.md.Luna
import app.device.session.DeviceWorker
import app.di11.ApiComponent
import app.environment2.EnvironmentHolder
import app.events8.EventPublisher
import app.api.WelnoZaStatus
import appkit.AppKit
import audioapp.network.AudioAppApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import luna.agents.AgentsUseCase
import luna.agents.NotifyAllAgentsSettingsUpdatedUseCase
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Creates the part of [owner] (RentaNexComponent) selected by [kind]; each call builds a new object,
 * the component keeps one through its lazy. The kinds are those the component's lazies name:
 * 0 the feature's Luna, 1 the agents part, 2 the event stream, 3 analytics, 4 the agents' state
 * store, 5 the publisher of agent events to the UI, 6 the voice recorder, 7 the dialogue DAO (the
 * kit settings slot), 8 audio focus, 9 the narration player, 10 interruptions, 11 the audio state,
 * 12 the agents use case, 13 the settings-updated notifier, 14 the scope, 15/16 the database's two
 * DAOs, 17 the kit status, 18 the audio app API, 19 the auth interceptor, 20 the socket client,
 * 21 the local data part.
 */
class FeatureDependencyFactory(
    private val owner: RentaNexComponent,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // As AudioAppComponent.getLuna: the Luna the feature's setup created.
            0 -> Luna.requireInstance(owner.featureId)

            1 -> AgentsComponent(owner)

            // As AudioAppAgents: the events the agent side sends to the page.
            2 -> DeviceWorker(null, null)

            3 -> AppKit.instance

            4 -> AgentsStateStore(owner.featureId)

            // The use case that dispatches agent events to the UI (ComponentHolder kinds 6/7 take it
            // in this slot), over the event stream.
            5 -> EventPublisher(owner.eventBus.value as DeviceWorker)

            // No clue: the voice-control state of the feature's Luna.
            6 -> owner.luna().getVoiceControl()

            // DialogueMessageSource (the kind 7 holder's message source) is built over it.
            7 -> owner.agentsDao.value

            8 -> AudioFocusCoordinator(owner.context)

            // As AudioAppComponent.playerModule: the narration player of the feature's Luna.
            9 -> owner.luna().requireContainer().playbackUseCase.value

            10 -> InterruptionController()

            // As AudioAppAgents: the audio state over the Luna's audio model.
            11 -> AudioStateHolder(owner.luna().audioModel)

            12 -> AgentsUseCase(owner.agentsComponent().agentsRepository())

            // As AudioAppAgents builds it.
            13 -> NotifyAllAgentsSettingsUpdatedUseCase(
                owner.agentsComponent().agentsRepository(),
                owner.luna(),
                owner.featureConfig(),
            )

            14 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)

            15 -> owner.database.dialogueMessageDao()

            16 -> owner.database.draneRixAssetDao()

            17 -> WelnoZaStatus(owner.featureId)

            // As AudioAppComponent.featureApi: the developer host of the kit's environment.
            18 -> {
                val environment = (owner.endpoint.value as EnvironmentHolder).environmentType
                val apiComponent = ApiComponent(environment, app.appkit2.LogLevel.NONE, owner.context)
                Retrofit.Builder()
                    .client(owner.httpClient.value as OkHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                    .baseUrl(apiComponent.baseUrl.value as String)
                    .build()
                    .create(AudioAppApi::class.java)
            }

            // No clue what it adds: the request goes on unchanged.
            19 -> Interceptor { chain -> chain.proceed(chain.request()) }

            // The socket client runs on the component's HTTP client.
            20 -> owner.httpClient.value

            else -> LocalDataComponent(owner)
        }
    }
}
