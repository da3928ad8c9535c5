package app.di4

import app.media.MultiAdapter
import app.auth3.PersonalizationFactory
import app.dispatch3.AuthBundle
import app.events.EventSource
import app.handlers.EventDispatcher
import app.hearing.mapping.HearingMapper
import app.holder2.DeviceManager
import app.media3.AppHelper
import app.media3.AppRegistry
import app.media3.FeatureHost
import app.model.OptionalTriple
import app.provider.BundleProvider
import app.resolution.PresetStore
import app.store2.Logger2
import app.tests.TestsRepository
import com.google.android.gms.internal.measurement.d1_2
import io.RepositoryModule2
import io.mimi.sdk.core.api.group.GroupApiClient
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import app.device.session.DeviceWorker
import processing.ProcessingConfig
import processing.ProcessingParameterHolder
import processing.ProcessingRepository
import processing.ProcessingRepositoryImpl
import processing.StatusMapper
import processing.StatusRepository

/**
 * Type 0 wraps the processing repository held in holder.narrationScope. Any other type assembles a
 * new ProcessingRepositoryImpl. Both paths cast holder fields to concrete types, so holder must
 * carry exactly those objects.
 */
internal class AuthUseCaseFactory(scope: Logger2, holder: AuthBundle, type: Int) : () -> Any {

    private val type = type

    private val scope = scope

    private val holder = holder

    override fun invoke(): Any {
        
        val processingParameterHolder: ProcessingParameterHolder
        // Preconditions for this branch: holder.userRepository must be a DeviceManager and
        // holder.testsRepository a RepositoryModule2. holder.groupRepository must be a
        // MultiAdapter whose target is a d1_2 holding the NetworkModule in b and a
        // RepositoryModule2 in c.
        if (this.type != 0) {
            ProcessingRepositoryImpl.Companion
            val userRepository = this.holder.userRepository
            val emptyProvider = (userRepository as DeviceManager).emptyProvider
            val processingConfig = (emptyProvider as Lazy<*>).value
            val value = processingConfig as ProcessingConfig
            val repositories = this.holder.testsRepository as RepositoryModule2
            val authSession = repositories.authSession()
            val testsRepository = (repositories.testsRepository as Lazy<*>).value
            val tests = testsRepository as TestsRepository
            val group = repositories.groupViewModel()
            d1_2.d
            val optionalTriple = OptionalTriple(null, null, null)
            val bundleProvider = BundleProvider(this.holder, 5)
            val narrationScope = d1_2(14, optionalTriple, bundleProvider)
            // A new AuthBundle, separate from holder, collects the session, tests repository,
            // group and narration scope. ProcessingRepositoryImpl uses it as its personalization
            // source.
            val personalizationSource = AuthBundle()
            authSession.let { aVar -> personalizationSource.userRepository = aVar }
            tests.let { aVar -> personalizationSource.testsRepository = aVar }
            group.let { aVar -> personalizationSource.groupRepository = aVar }
            narrationScope.let { aVar -> personalizationSource.narrationScope = aVar }
            val groupRepository = this.holder.groupRepository
            val target = (groupRepository as MultiAdapter).target as d1_2
            val networkModule = target.b as NetworkModule
            // personalizationApi is read three times in this branch. The lazy returns the same
            // client each time, so every consumer built here shares one PersonalizationApiClient.
            val personalizationApi = networkModule.personalizationApi.value
            val personalizationApi2 = personalizationApi as PersonalizationApiClient
            val statusRepository = PersonalizationFactory(personalizationApi2)
            val statusRepository2 = StatusRepository()
            val repositories2 = target.c as RepositoryModule2
            repositories2.groupViewModel()
            val eventDispatcher = FeatureHost(1)
            val groupApi = networkModule.groupApi.value
            val groupApiClient = groupApi as GroupApiClient
            val hearingMapper = HearingMapper()
            val mimiApiClient = AppRegistry(groupApiClient, hearingMapper)
            val personalizationApi3 = networkModule.personalizationApi.value
            val personalizationApiClient = personalizationApi3 as PersonalizationApiClient
            val personalizationSource2 = PersonalizationFactory(personalizationApiClient)
            val statusMapper = StatusMapper()
            val personalizationApi4 = networkModule.personalizationApi.value
            val personalizationApiClient2 = personalizationApi4 as PersonalizationApiClient
            // presetStore must resolve to a PresetStore. Forcing it may build the store, and its
            // own dependencies, during this call.
            val presetStore = (repositories2.presetStore as Lazy<*>).value
            val presetStore2 = presetStore as PresetStore
            val deviceWorker = DeviceWorker(personalizationApiClient2, presetStore2)
            val eventDispatcher2 = EventDispatcher(statusRepository2, statusMapper, deviceWorker)
            val eventSource = EventSource()
            val processingRepositoryImpl2 = ProcessingRepositoryImpl(value, personalizationSource, eventDispatcher2, eventSource)
            val instance = "Instance created: ${ProcessingRepositoryImpl::class.java.simpleName} (tag=${processingRepositoryImpl2.hashCode()})"
            AppHelper.createLogEntry(this.scope.tag, 3, instance, null as Throwable?)
            return processingRepositoryImpl2
        }
        // narrationScope must be a Lazy resolving to a ProcessingRepository. Forcing it may build
        // that repository now, which with this factory means the nonzero branch above.
        val processingRepository = this.holder.narrationScope
        val repository = (processingRepository as Lazy<*>).value
        val repository2 = repository as ProcessingRepository
        processingParameterHolder = ProcessingParameterHolder(repository2)
        val instance = "Instance created: ${ProcessingParameterHolder::class.java.simpleName} (tag=${processingParameterHolder.hashCode()})"
        AppHelper.createLogEntry(this.scope.tag, 3, instance, null as Throwable?)
        return processingParameterHolder
        
    }
}
