/*
 * Builds one object of the voice-control graph for each integer index. ServiceLocator puts
 * instances of this provider, each with a fixed index, inside lazies, so invoke runs once per lazy
 * on its first read. Each case takes its collaborators from the locator, mostly by reading other
 * lazies and casting them. Building one object can therefore build a chain of others on demand. A
 * cast throws ClassCastException when a lazy holds a different type.
 */
package app.di2

import com.squareup.moshi.Moshi
import voicecommands.CommandResourcesViewStateMapper
import app.BrandThemeConfigurator as DataSourceAction
import app.state.DeviceApiDataSource
import app.state.FlowChannels
import app.state.PlayerState
import app.state.RepositoryHolder
import app.state.StateHolder
import app.BrandThemeConfigurator as FeatureInitializer
import app.content.FilesPathProvider
import app.content.LanguageConfigLoader
import voice.VoiceConfigurationMapper
import retrofit2.Retrofit
import app.voice4.VoiceSession
import app.BrandThemeConfigurator as ThemeSetup
import app.voicecontrol2.DataSourceCarrier
import app.voicecontrol2.RepositoryHolder as VoiceControlRepositoryHolder
import usecases.DataSourceObserver
import app.voicecontrol2.DataSourceWrapper
import app.voicecontrol2.EventManagerCarrier
import app.voicecontrol2.EventManagerWrapper
import app.voicecontrol2.VoiceControlInitializer
import app.voicecontrol2.VoiceRepositoryHolder
import app.voice3.VoiceControlManager
import app.voice3.IxmeLinDownloadManager
import voicecontrol.VoiceSessionViewModel
import voicecontrol.domain.IxmeLinFilter
import voicecontrol.domain.IxmeLinRepositoryFilter as IxmeLinFilterRepository
import ixmelin.VoiceControlRepositoryImpl as ServiceController
import ixmelin.VoiceConfigProvider
import ixmelin.IxmeLinDownloader
import ixmelin.IxmeLinManifestFetcher
import ixmelin.VoiceControlManager as IxmeLinRepository
import ixmelin.DeviceDataSourceHolder

/**
 * Creates the dependency selected by [index] from the collaborators held by [component].
 */
class ComponentProvider(
    private val component: ServiceLocator,
    // Selects which dependency this provider instance should create.
    private val index: Int
) : () -> Any {

    /**
     * invoke caches nothing: every call constructs a new object. Sharing comes only from the
     * lazies that wrap this provider and from the lazies each case reads.
     */
    override fun invoke(): Any {
        // Index 22 and any other unmatched index build a IxmeLinFilterRepository.
        return when (index) {
            // Built for speechPresenter. Its first argument is the one IxmeLinRepository from case
            // 17, and the second is the VoiceController passed to ServiceLocator.
            0 ->
                IxmeLinFilter(
                    component.networkHandler.value as IxmeLinRepository,
                    component.speechToText
                )

            // Built for voiceControlManager. Its first build resolves the arguments left to right.
            // apiModule runs case 16, which builds filesModule (case 14) and stateRepository (case
            // 21). voiceController runs case 19: its speechHandler builds networkHandler (case 17)
            // and its speechPresenter reuses it. eventSource and useCases then run cases 20 and
            // 18. stateRepository and networkHandler are read again later in the list but are not
            // rebuilt.
            1 ->
                VoiceControlManager(
                    component.context,
                    (component.apiModule.value as RemoteModule).apiCallHandler.value as IxmeLinDownloader,
                    component.voiceController.value as VoiceConfigProvider,
                    component.stateRepository.value as IxmeLinManifestFetcher,
                    component.networkHandler.value as IxmeLinRepository,
                    component.eventSource.value as DeviceDataSourceHolder,
                    component.getUseCases(),
                    (component.apiModule.value as RemoteModule).repositoryImpl.value as IxmeLinDownloadManager,
                    component.getCoroutineDispatchers(),
                    component.getDataSource(),
                    component.settingsSource.value as StateHolder
                )

            // voiceControlManager and observeState are read only so that both lazies are built
            // before the view model. Their values are dropped, and VoiceSessionViewModel takes no
            // arguments. The DataSourceWrapper cast still throws if observeState holds another
            // type.
            2 -> {
                component.getVoiceControlManager()
                component.observeState.value as DataSourceWrapper
                VoiceSessionViewModel()
            }

            // Cases 3, 4 and 17 all read deviceRepository, so EventManagerWrapper,
            // EventManagerCarrier and IxmeLinRepository share one FlowChannels.
            3 ->
                EventManagerWrapper(
                    component.deviceRepository.value as FlowChannels
                )

            4 ->
                EventManagerCarrier(
                    component.deviceRepository.value as FlowChannels
                )

            // Takes the same apiCallHandler and stateRepository objects as case 1, plus the built
            // VoiceControlManager. Its first build therefore runs the whole case 1 chain unless
            // that has already happened.
            5 ->
                VoiceControlInitializer(
                    component.deviceApiDataSource.value as DeviceApiDataSource,
                    component.getUseCases(),
                    (component.apiModule.value as RemoteModule).apiCallHandler.value as IxmeLinDownloader,
                    component.stateRepository.value as IxmeLinManifestFetcher,
                    component.getVoiceControlManager()
                )

            // Cases 6 and 9 wrap the same use-cases object from case 18 in two different holder
            // classes.
            6 ->
                VoiceControlRepositoryHolder(
                    component.getUseCases()
                )

            // Cases 7, 10 and 11 each wrap the one object that getDataSource returns.
            7 ->
                DataSourceWrapper(
                    component.getDataSource()
                )

            // ThemeSetup, DataSourceAction and FeatureInitializer all alias
            // app.BrandThemeConfigurator, so cases 8, 12 and 13 build the same class. The
            // getUseCases call here only forces the use-cases lazy to be built, and its result is
            // dropped.
            8 -> {
                component.getUseCases()
                ThemeSetup(21)
            }

            9 ->
                VoiceRepositoryHolder(
                    component.getUseCases()
                )

            10 ->
                DataSourceObserver(
                    component.getDataSource()
                )

            11 ->
                DataSourceCarrier(
                    component.getDataSource()
                )

            // Same class as case 8 with the same argument; getDataSource is read only to build
            // that lazy.
            12 -> {
                component.getDataSource()
                DataSourceAction(21)
            }

            // Same class with 22; the two locator reads only force their lazies, starting with the
            // full case 1 chain.
            13 -> {
                component.getVoiceControlManager()
                component.getDataSource()
                FeatureInitializer(22)
            }

            // Moshi comes from the CoreModule that logger yields, so this builds logger and that
            // module's moshi lazy first.
            14 ->
                FilesModule(
                    component.context,
                    (component.logger.value as CoreModule).moshi.value as Moshi,
                    component.getCoroutineDispatchers()
                )

            // Built for notificationHelper; it shares the use cases and the eventSource object
            // from case 20 with case 1.
            15 ->
                CommandResourcesViewStateMapper(
                    component.context,
                    component.getUseCases(),
                    component.eventSource.value as DeviceDataSourceHolder
                )

            // Built for apiModule. Retrofit comes from the same CoreModule as case 14's Moshi, and
            // reading filesModule here builds case 14 if nothing has yet. Telemetry is passed
            // before logging, the order RemoteModule declares.
            16 ->
                RemoteModule(
                    component.deviceApiDataSource.value as DeviceApiDataSource,
                    (component.logger.value as CoreModule).retrofit.value as Retrofit,
                    component.filesModule.value as FilesModule,
                    component.stateRepository.value as IxmeLinManifestFetcher,
                    component.getCoroutineDispatchers(),
                    component.enableTelemetry,
                    component.enableLogging
                )

            // This is networkHandler's provider. Cases 0, 1 and 22 read its result as
            // IxmeLinRepository.
            17 ->
                IxmeLinRepository(
                    component.deviceApiDataSource.value as DeviceApiDataSource,
                    component.getCoroutineDispatchers(),
                    component.speechToText,
                    component.wakeLockManager.value as VoiceConfigurationMapper,
                    component.deviceRepository.value as FlowChannels,
                    component.sessionManager.value as VoiceSession?
                )

            // Built for useCases and read through getUseCases. Its localSource is the same object
            // that ServiceLocator.playerState returns.
            18 ->
                ServiceController(
                    component.networkSource.value as RepositoryHolder,
                    component.localSource.value as PlayerState,
                    component.getDataSource(),
                    component.speechToText
                )

            // speechHandler resolves through the else branch and speechPresenter through case 0.
            // Both go through networkHandler, so this shares one IxmeLinRepository with them.
            19 ->
                VoiceConfigProvider(
                    (component.filesModule.value as FilesModule).fileRepository.value as LanguageConfigLoader,
                    component.deviceApiDataSource.value as DeviceApiDataSource,
                    (component.filesModule.value as FilesModule).fileStorage.value as FilesPathProvider,
                    component.getCoroutineDispatchers(),
                    component.speechHandler.value as IxmeLinFilterRepository,
                    component.speechPresenter.value as IxmeLinFilter,
                    component.getDataSource(),
                    component.speechToText,
                    component.enableTelemetry,
                    component.enableLogging
                )

            // Built for eventSource; cases 1 and 15 share its one instance.
            20 ->
                DeviceDataSourceHolder(
                    component.deviceApiDataSource.value as DeviceApiDataSource
                )

            // Built for stateRepository, which cases 1, 5 and 16 read. Its settingsSource is the
            // same StateHolder that case 1 gets.
            21 ->
                IxmeLinManifestFetcher(
                    component.settingsSource.value as StateHolder,
                    component.enableTelemetry,
                    component.enableLogging
                )

            else ->
                IxmeLinFilterRepository(
                    component.networkHandler.value as IxmeLinRepository
                )
        }
    }
}
