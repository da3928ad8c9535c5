package app.packages

import agents.AccountDetailsDependencies
import agents.AgentsRepository
import agents.AudioAppManifestDependencies
import agents.AudioAppManifestFetcher
import agents.FeatureDataStore
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.audio3.AudioManifestLoader
import app.audio8.NarrationAudioPlayer
import app.coroutines.md.Luna
import app.di11.ApiComponent
import app.flow6.AppContextHolder
import app.flow6.AudioAppDataSource
import app.flow6.BannerSource
import app.flow6.MapHolder
import app.io2.GetAppLanguageBasedOnSystemLanguageUseCase
import app.io2.GetBestFittingLanguageCodeUseCase
import app.luna.audio.StartSession
import app.network.banner.BannerApi
import app.settings4.AgentSettingsStore
import app.welnoza.RentaNexViewModelFactories
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import audioapp.network.AudioAppApi
import auth.FeatureAuthenticator
import com.squareup.moshi.Moshi
import core.AppCore
import dispatchers.CoroutineDispatchers
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The dependencies of one AI audio app (AudioAppFeature's component; the role the left-out
 * app.jalvivel.RentaNexComponent plays there, in the form AudioAppFeature reads it). The app's
 * API and banner calls go to the developer host of the app kit's environment (ApiComponent);
 * its settings live in a preferences store of its own ("aak_settings_<featureId>"); the assistant
 * pieces (user, player, session) are those of the feature's Luna, which the setup creates first.
 * Each part is built on first use.
 */
class AudioAppComponent(
    context: Context,
    environment: Environment2,
    logLevel: LogLevel,
    val featureId: String,
) {
    private val appContext = context.applicationContext
    private val apiComponent = ApiComponent(environment, logLevel, appContext)
    private val dispatchers: CoroutineDispatchers = AppCore.instance.dispatcherProvider
    private val retrofit: Retrofit get() = apiComponent.developerRetrofit.value as Retrofit
    private val moshi: Moshi get() = apiComponent.moshi.value

    /** The audio apps' API (manifest, voice control config). */
    val featureApi: AudioAppApi by lazy { retrofit.create(AudioAppApi::class.java) }

    fun getLuna(): Luna = Luna.requireInstance(featureId)

    /** The app's settings store (agents, badges, onboarding). */
    val dataStore: Lazy<AgentSettingsStore> = lazy {
        AgentSettingsStore(PreferenceDataStoreFactory.create { appContext.preferencesDataStoreFile("aak_settings_$featureId") })
    }

    /** The session's settings: the same store. */
    val sessionStore: Lazy<AgentSettingsStore> get() = dataStore

    private val agentsRepository = lazy { AgentsRepository(featureId, dataStore.value, MapHolder()) }

    fun getAgentsProvider(): Provider<AgentsRepository> = Provider { agentsRepository.value }

    /** The signed-in user, as the feature's assistant authenticates it (user id, token). */
    fun getUserRepository(): FeatureAuthenticator = getLuna().requireContainer().authenticator.value

    private val accountRepository = lazy {
        AccountDetailsDependencies(BannerSource(retrofit.create(BannerApi::class.java), dispatchers, getUserRepository()), dispatchers)
    }

    /** The user's account details source (banner messages). */
    fun getAccountRepository(): AccountDetailsDependencies = accountRepository.value

    /** The choice of the app's language from the system's languages and the agent's prompts. */
    val localeProvider = lazy {
        GetAppLanguageBasedOnSystemLanguageUseCase(agentsRepository.value, GetBestFittingLanguageCodeUseCase(AppContextHolder(appContext)))
    }

    val playbackController = lazy { AudioAppSettingsComponent(dataStore) }

    val eventChannels = AudioAppEventChannels()

    val shortcutActionDispatcher = lazy { AudioAppShortcutDispatcher(eventChannels) }

    val httpClient: Lazy<OkHttpClient> = lazy { apiComponent.httpClient.value as OkHttpClient }

    /** The audio app's manifest sources. */
    val speechRecognizer = lazy {
        AudioAppManifestComponent(lazy {
            AudioAppManifestDependencies(AudioAppDataSource(featureApi, featureId, dispatchers, moshi), dispatchers)
        })
    }

    /** The start of an assistant session on the feature's Luna. */
    fun createSessionManager(): StartSession = StartSession(getLuna().audioModel)

    val featureFlags = lazy { FeatureDataStore(featureId, dataStore.value) }

    val dispatcher = lazy { dispatchers }

    /** The fetcher of the app's manifest. */
    val draneRixRepository = lazy { AudioAppManifestFetcher(speechRecognizer.value.manifestRepository.value) }

    val audioServiceLauncher = lazy { AudioManifestLoader(speechRecognizer.value.manifestRepository.value) }

    /** The agent side (agent manager, the sheet's view model); built on first use. */
    val agents by lazy { AudioAppAgents(this, appContext) }

    init {
        // The sheet of this app builds its view model through the agent side, once it exists.
        RentaNexViewModelFactories.factories[featureId] = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                agents.viewModelFactory.create(modelClass, extras)
        }
    }

    /** The app's player: the narration player of the feature's Luna. */
    val playerModule = lazy { AudioAppPlayerComponent(lazy { getLuna().requireContainer().playbackUseCase.value }) }
}

/** The app's settings, as its playback reads them. */
class AudioAppSettingsComponent(val repository: Lazy<AgentSettingsStore>)

/** The audio app's manifest network source. */
class AudioAppManifestComponent(val manifestRepository: Lazy<AudioAppManifestDependencies>)

/** The audio app's player. */
class AudioAppPlayerComponent(val playerRepository: Lazy<NarrationAudioPlayer>)
