/*
 * Builds the processing layer on demand. Type 0 gives a ProcessingParameterHolder over an existing
 * ProcessingRepository; any other type builds the ProcessingRepositoryImpl itself. The
 * implementation is assembled from three parts: the holder's parameter cache, session sources
 * drawn from the group, tests and auth state of the holder's repositories, and a device state.
 * That device state is backed by the personalization client and the preset store of the
 * constructor's repositories.
 */
package app.di4

import app.auth3.PersonalizationFactory
import app.dispatch3.AuthBundle
import app.hearing.mapping.HearingMapper
import app.holder2.DeviceManager
import app.media3.AppHelper
import app.media3.AppRegistry
import app.media3.FeatureHost
import app.resolution.PresetStore
import app.store2.Logger2
import app.tests.TestsRepository
import io.RepositoryModule2
import io.mimi.sdk.core.api.group.GroupApiClient
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import app.device.session.DeviceWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import processing.PresetStoreSource
import processing.ProcessingDeviceState
import processing.ProcessingSessionSources
import processing.SessionFlowSource
import processing.SettingsSource
import processing.SharedPrefsParamCache
import processing.TestResultsSource
import processing.ProcessingParameterHolder
import processing.ProcessingRepository
import processing.ProcessingRepositoryImpl

/**
 * Type codes: 0 returns the parameter holder and anything else returns the repository
 * implementation. Both branches log the new object at level 3.
 */
internal class AuthUseCaseFactory(scope: Logger2, holder: AuthBundle, networkModule: NetworkModule, repositories: RepositoryModule2, type: Int) : () -> Any {

    private val networkModule = networkModule

    private val repositories2 = repositories

    private val type = type

    private val scope = scope

    private val holder = holder

    override fun invoke(): Any {
        
        val processingParameterHolder: ProcessingParameterHolder
        // Preconditions for this branch: holder.userRepository must be a DeviceManager whose
        // emptyProvider is a Lazy of the processing parameter cache, and holder.testsRepository a
        // RepositoryModule2. The network module and the SDK repositories come in as arguments.
        if (this.type != 0) {
            ProcessingRepositoryImpl.Companion
            val userRepository = this.holder.userRepository
            val emptyProvider = (userRepository as DeviceManager).emptyProvider
            val processingConfig = (emptyProvider as Lazy<*>).value
            val value = processingConfig as SharedPrefsParamCache
            val repositories = this.holder.testsRepository as RepositoryModule2
            val authSession = repositories.authSession()
            // testsRepository is a Lazy on the holder's repositories; the cast throws
            // ClassCastException if it holds anything but a TestsRepository.
            val testsRepository = (repositories.testsRepository as Lazy<*>).value
            val tests = testsRepository as TestsRepository
            // The group view model supplies activeGroup.state for the preset source below. The
            // sources' coroutine scope uses a SupervisorJob on Dispatchers.Default, so one failing
            // child job does not cancel its siblings.
            val group = repositories.groupViewModel()
            // The session's sources: the active group's presets, the test results, the signed-in
            // user (made on first use) and the scope the session's coordinator works in.
            val sessionSources = ProcessingSessionSources(
                PresetStoreSource(SessionFlowSource(group.activeGroup.state)),
                TestResultsSource(SessionFlowSource(tests.testsFlow)),
                SettingsSource(lazy { SessionFlowSource(authSession.getUserFlow().state) }),
                CoroutineScope(SupervisorJob() + Dispatchers.Default),
            )
            val networkModule = this.networkModule
            // personalizationApi is a Kotlin lazy, so this read and the two below return the same
            // cached client; only the first read builds it.
            val personalizationApi = networkModule.personalizationApi.value
            val personalizationApi2 = personalizationApi as PersonalizationApiClient
            val statusRepository = PersonalizationFactory(personalizationApi2)
            val repositories2 = this.repositories2
            repositories2.groupViewModel()
            val eventDispatcher = FeatureHost(1)
            val groupApi = networkModule.groupApi.value
            val groupApiClient = groupApi as GroupApiClient
            val hearingMapper = HearingMapper()
            val mimiApiClient = AppRegistry(groupApiClient, hearingMapper)
            val personalizationApi3 = networkModule.personalizationApi.value
            val personalizationApiClient = personalizationApi3 as PersonalizationApiClient
            val personalizationSource2 = PersonalizationFactory(personalizationApiClient)
            val personalizationApi4 = networkModule.personalizationApi.value
            val personalizationApiClient2 = personalizationApi4 as PersonalizationApiClient
            val presetStore = (repositories2.presetStore as Lazy<*>).value
            val presetStore2 = presetStore as PresetStore
            // The device worker pairs that client with the preset store from the constructor's
            // repositories, not the holder's. The cast requires that Lazy to hold a PresetStore.
            val deviceWorker = DeviceWorker(personalizationApiClient2, presetStore2)
            // The event sink passed last is taken from the same session sources object, so the
            // repository and its sources share one sink.
            val processingRepositoryImpl2 = ProcessingRepositoryImpl(ProcessingDeviceState(deviceWorker), sessionSources, value, sessionSources.eventSink)
            val instance = "Instance created: ${ProcessingRepositoryImpl::class.java.simpleName} (tag=${processingRepositoryImpl2.hashCode()})"
            AppHelper.createLogEntry(this.scope.tag, 3, instance, null as Throwable?)
            return processingRepositoryImpl2
        }
        // Type 0: narrationScope must be a Lazy holding a ProcessingRepository. Reading it builds
        // that repository if it has not been made yet, and the new holder wraps it.
        val processingRepository = this.holder.narrationScope
        val repository = (processingRepository as Lazy<*>).value
        val repository2 = repository as ProcessingRepository
        processingParameterHolder = ProcessingParameterHolder(repository2)
        val instance = "Instance created: ${ProcessingParameterHolder::class.java.simpleName} (tag=${processingParameterHolder.hashCode()})"
        AppHelper.createLogEntry(this.scope.tag, 3, instance, null as Throwable?)
        return processingParameterHolder
        
    }
}
