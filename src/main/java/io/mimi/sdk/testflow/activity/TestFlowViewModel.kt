package io.mimi.sdk.testflow.activity

import usecase.TestFlowAction
import app.metrics.TrackAbsVolSupportedFailureUseCase as TestFlowAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import analytics.Analytics
import app.state.AppContextHolder
import app.headphone.volume.ConfigurationList
import app.headphone.volume.Launch
import app.headphone.volume.TestConfigurationResolver
import app.launch.TestLaunch
import dallalin.DallaLinFailedEvent
import dallalin.TestFailure
import core.AnalyticsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import state.AppStateHolder
import androidx.lifecycle.viewModelScope
import app.query.IsAbsoluteVolumeSupportedQuery as ToneGenerator
import core.SdkCore
import app.presets.PresetStore as DetectHeadphone
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.host.MimiAbsoluteVolumeSupportStatus
import io.mimi.sdk.core.model.tests.MimiTestConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import mapper.HearingTestMapper
import mapper.TestRunMapper
import app.tracking.TrackPartnerHeadphoneConnectedUseCase as VolumeMapper
import migration.PttToMtMigration
import stepfactory.VolumeLimit as ScreeningResult
import session.TestSessionData
import state.ExitReason
import state.NavigationRequested
import state.TestFlowExited
import config.InitializationConfig as TestFlowInfo
import state.TestFlowResult
import state.TestFlowStarted
import state.TestFlowState
import app.headphone.volume.AbsoluteVolumeChecker
import usecase.CoreHeadphoneProvider
import usecase.DefaultTestTypeProvider
import usecase.Exit
import usecase.HeadphoneProvider
import usecase.Navigate
import usecase.ObserveTestResults
import usecase.StartTest
import usecase.SubmitTestResults
import app.headphone.volume.TestSessionHolder as TestSessionFactory
import usecase.TestTypeProvider
import app.auth4.AuthRepository as UserController
import util.Log
import app.headphones.MimiConnectedHeadphoneUseCase as HeadphoneVolumeReader

internal class TestFlowViewModel(
    detectHeadphone: DetectHeadphone,
    sessionFactory: TestSessionFactory,
    pttToMtMigration: PttToMtMigration,
) : ViewModel() {
    private val log by Log
    /**
     * Starts with no flow info and empty session data; it stays that way until startFlow writes a
     * new state.
     */
    private val _stateFlow = MutableStateFlow<TestFlowState>(TestFlowState(null, TestSessionData()))

    /** The state, read-only, as TestFlowActivity reads it (`state.value.initializationConfig`). */
    val state: StateFlow<TestFlowState>
        get() = _stateFlow
    internal val userController: UserController = SdkCore.userController
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val observeTestResults = ObserveTestResults(SdkCore.services.tests.controller)
    private val submitTestResults = SubmitTestResults(SdkCore.services.tests.controller)
    private val headphoneProvider: HeadphoneProvider = CoreHeadphoneProvider(SdkCore.headphonesController)
    private val testTypeProvider: TestTypeProvider = DefaultTestTypeProvider()
    private val pttToMtMigration = pttToMtMigration
    private val dallaLinMapper = HearingTestMapper()
    private val testRunMapper = TestRunMapper()
    private val testFlowRunner =
        AbsoluteVolumeChecker(
            HeadphoneVolumeReader(SdkCore.headphonesController),
            ToneGenerator(),
            sessionFactory,
            detectHeadphone,
            VolumeMapper(),
            TestFlowAnalytics(SdkCore.analyticsService),
        )

    /**
     * The shared copy subscribes eagerly and replays the latest result. A collector of results
     * that attaches later still gets the last result. Because map comes before the sharing,
     * handleAction runs once per action, however many collect.
     */
    val actions = MutableSharedFlow<TestFlowAction>()

    /** What the test-flow tasks emit for the screen: the started flow, the configurations or a failure. */
    val sharedFlow = MutableSharedFlow<Any?>()

    // Every action sent to the flow is turned into the result the screen reacts to.
    val results: Flow<TestFlowResult> =
        actions.asSharedFlow()
            .map { handleAction(it) }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    private suspend fun handleAction(action: TestFlowAction): TestFlowResult =
        when (action) {
            is StartTest -> startFlow(action.configuration, false)
            is Navigate -> NavigationRequested(action.destination)
            // Exit always reports the user as the reason.
            Exit -> TestFlowExited(ExitReason.USER)
        }

    /**
     * Whichever test runs, the previous state is replaced entirely. flagIsResumed is passed
     * through unchanged, and actions always pass false.
     */
    suspend fun startFlow(configuration: MimiTestConfiguration, flagIsResumed: Boolean): TestFlowStarted {
        when (configuration) {
            is MimiTestConfiguration.Ptt -> startPttTest(configuration)
            is MimiTestConfiguration.Mt -> {
                // No volume check runs for MT, so absolute-volume support is recorded as UNKNOWN
                // and screening as Incomplete.
                val mtFlowInfo = TestFlowInfo(TestType.MT, ScreeningResult.Incomplete, MimiAbsoluteVolumeSupportStatus.UNKNOWN)
                val mtStateFlow = TestFlowState(mtFlowInfo, TestSessionData())
                _stateFlow.value = mtStateFlow
            }
        }

        // Fails with IllegalArgumentException if the state just written has no flow info.
        return TestFlowStarted(
            testFlowInfo = _stateFlow.value.testFlowInfo ?: throw IllegalArgumentException("No TestConfiguration was defined when attempting to start the PTT TestFlow"),
            sessionData = _stateFlow.value.sessionData,
            isResumed = flagIsResumed,
        )
    }

    private suspend fun startPttTest(config: MimiTestConfiguration.Ptt) {
        // The state is written only after this returns, so if it throws, the earlier state stays.
        val updatedTestFlowInfo = testFlowRunner.runPttTest(config)
        val stuff = config.metadata.headphone
        // Only id and connectionType are taken from the configured headphone.
        val updatedHeaphoneMetadata = Headphone(id = stuff.id, connectionType = stuff.connectionType)
        _stateFlow.value =
            TestFlowState(
                updatedTestFlowInfo,
                TestSessionData(headphone = updatedHeaphoneMetadata),
            )
    }

    // ---- read by TestFlowActivity and the tasks of its package ----

    /** [state], under the name the flow's result task reads it. */
    val stateFlow: StateFlow<TestFlowState>
        get() = _stateFlow

    /** The events the screen follows: what the tasks emit (the started flow, the result). */
    val flowCollector: Flow<Any?>
        get() = sharedFlow

    /** The logger, for the tasks' log entries (its tag). */
    val logger
        get() = log

    /** Tracks the screen's finish. */
    val finishEventTracker = Analytics(22)

    /** Tracks the screen's other events (the accessibility state on resume). */
    val eventTracker = Analytics(23)

    /** Work that has to complete even when this view model is cleared. */
    val applicationScope: CoroutineScope
        get() = processScope

    /** The headset's sound processing, turned off while the test runs (DisableMimiProcessingTask). */
    internal val stepHandler: processing2.ProcessingHandlers
        get() = processing2.ProcessingHandlers

    /** The same, given back when the test is left (RestoreMimiProcessingTask). */
    internal val actionHandler: processing2.ProcessingHandlers
        get() = processing2.ProcessingHandlers

    /** Loads the test types the server offers (LoadTestTypeConfigurationsTask). */
    internal val eventMapper = TestTypeConfigurations()

    /** Resolves what the offered test types launch. */
    internal val resultMapper = TestConfigurationResolver()

    /**
     * What a resolved launch starts: one configuration starts its flow; of several the first (in the
     * server's order) starts; with none launchable the load fails.
     */
    internal suspend fun mapResult(launch: TestLaunch): Any = when (launch) {
        is Launch -> startFlow(launch.testConfiguration, false)
        is ConfigurationList -> startFlow(launch.configurations.first(), false)
        else -> DallaLinFailedEvent(TestFailure("No hearing test can be launched"))
    }

    /** The application's context; set by [factory]. */
    lateinit var applicationHolder: AppStateHolder

    companion object {
        private val processScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /**
         * Builds the view model (TestFlowActivity's `viewModels`): with the SDK's preset store, the
         * session holder over the application's context, and the PTT-to-MT migration.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
                TestFlowViewModel(
                    AnalyticsProvider.presetStore,
                    TestSessionFactory(AppContextHolder(application)),
                    PttToMtMigration(),
                ).also { it.applicationHolder = AppStateHolder(application) }
            }
        }
    }
}
