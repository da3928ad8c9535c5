/*
 * Runs the hearing test flow. onCreate binds the layout, copies debug options into process-wide
 * flags and attaches a FlowCoordinator. It then shows TestFlowInitializationFragment and starts
 * loading the configuration on the view model. buildSteps takes the loaded InitializationConfig
 * and the shared HeadphoneHolder, picks one of two step sequences by test type, and records the
 * steps and key indices in InitStateHolder before returning the StepFlow. The lifecycle overrides
 * track analytics events through the view model, launch its pause and resume tasks, switch audio
 * focus and send the matching LifecycleAction.
 */
package io.mimi.sdk.testflow.activity

import absolutevolume.BlacklistErrorStep
import app.dallalin.flow.TestFlowDataCallback as CallbackAdapter
import app.analytics.eventProperties as buildEventProperties
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.audio7.AudioFocusHelper
import app.audio7.HeadsetStateMonitor
import com.google.android.material.appbar.AppBarLayout
import compat.BluetoothIntentExtras
import config.InitializationConfig
import config.VolumeSupportMap
import databinding.TestFlowActivityBinding
import debug.DebugOptions
import earswitch.ButtonStep
import app.testflow.envmeter.MicrophonePermissionStep
import events.AccessibilityEvent
import events.FinishEvent
import app.analytics.withTestType as addTestType
import flow2.BaseStep
import flow2.CoordinatorRegistry
import flow2.FlowCoordinator
import flow2.StepFlow
import fragment.TestFlowInitializationFragment
import handlers.BackPressedHandler
import app.headphones.HeadphoneCheckFlow
import app.headphones.HeadphoneSetupPresenter
import app.dallalin.DallaLinFlowStep
import dallalin.HteController
import insets.WindowInsetsHandler
import interruption.DebugFlags
import introduction.IntroductionStep
import io.mimi.hte.EarSideType
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permissions.NotificationPermissionChecker
import practice.PracticeTestStep
import testflow.toneNoise.ToneNoiseAdjustStep as TestPreparationStep
import publication.PublicationManager
import results.StepsResult
import core.AnalyticsProvider
import speakercheck.SpeakerCheckStep
import stepfactory.AbsoluteVolumeAction
import stepfactory.EarSideSetting
import stepfactory.EarTestPosition
import testflow.data.HeadphoneHolder
import testflow.data.earSideInfo
import io.mimi.sdk.testflow.activity.SharedStateProvider as ViewModelFactoryProducer
import stepfactory.HeadphoneMode
import stepfactory.HeadphoneStateCallback
import stepfactory.InitStateHolder
import stepfactory.StepArgs
import stepfactory.VolumeLimitNone
import stepfactory.VolumeWarningState
import app.testcompleted.TestCompletedPresenter
import testflow.GreylistStep
import testflow.events.TestModeEvents
import testflow.events.TestModeEvents as TestPermissionEvents
import testflow.events.TestModeEvents as TestResultEvents
import testflow.events.TestModeEvents as TestSessionTracker
import testflow.events.TestModeEvents as TestTypeEventSender
import testflow.events.TestModeEvents as TestTypeHolder
import testflow.events.TestModeEvents as TestTypeReporter
import testflow.events.TestModeEvents as TestTypeTracker
import tips.TipStep
import ralrotra.RalroTraStep

/**
 * Needed for the casts of the task objects to suspend CoroutineScope lambdas in onCreate, onPause
 * and onResume, which the compiler cannot check.
 */
@Suppress("UNCHECKED_CAST")
class TestFlowActivity : AppCompatActivity() {

    /**
     * Set only in onCreate, after every required view has been found. Reading it before then, or
     * after onCreate threw, raises UninitializedPropertyAccessException.
     */
    lateinit var binding: TestFlowActivityBinding
    /**
     * Obtained from CoordinatorRegistry in onCreate and stays null until then.
     */
    var flowCoordinator: FlowCoordinator? = null
    /**
     * Any dialog stored here is dismissed in onPause, but the reference itself is kept.
     */
    var dialog: AlertDialog? = null

    /**
     * Created lazily on first access with the factory from SharedStateProvider, imported here as
     * ViewModelFactoryProducer. It is scoped to this activity, so it survives configuration
     * changes. The state, trackers and scopes used below all come from it.
     */
    internal val viewModel: TestFlowViewModel by viewModels(factoryProducer = ViewModelFactoryProducer.INSTANCE)

    val testFlowHelper = PublicationManager(this)

    /**
     * The finish event is tracked only once the configuration has loaded, because the test type
     * comes from it. With a null config nothing is tracked, but ACTION_FINISH is still sent.
     */
    override fun finish() {
        super.finish()
        val viewModel = viewModel
        val initializationConfig = viewModel.state.value.initializationConfig
        if (initializationConfig != null) {
            val tracker = viewModel.finishEventTracker
            val properties = buildEventProperties("io.mimi.sdk.testflow", emptyMap())
            val testType = initializationConfig.testType
            // A null test type leaves the base properties unchanged instead of adding a test type
            // entry.
            val eventProperties = if (testType != null) addTestType(properties, testType) else properties
            val event = FinishEvent(eventProperties)
            tracker.analytics.trackEvent(event, null)
        }
        LifecycleAction.ACTION_FINISH.send(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra reads as -1. It, 0 and any negative id all map to null, so the default
        // theme stays; an id of 5 leads to setTheme(5).
        val intExtra = intent.getIntExtra("theme_id", -1)
        val themeId: Int? = if (intExtra <= 0) null else intExtra
        if (themeId != null) {
            // setTheme comes before super.onCreate and before inflation so the inflated views pick
            // up the theme.
            setTheme(themeId)
        }
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind the views it must contain
        val view = layoutInflater.inflate(2131559118, null, false)
        // missingId is advanced before each lookup. When a lookup fails it still holds that view's
        // id, so the exception at the end names the first view that was not found.
        var missingId = 2131361938
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, 2131361938)
        if (appBar != null) {
            missingId = 2131362146
            // The coordinator layout is only checked for presence; it is not passed into the
            // binding.
            if (ViewBindings.findChildViewById<CoordinatorLayout>(view, 2131362146) != null) {
                missingId = 2131362331
                val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362331)
                if (container != null) {
                    missingId = 2131363425
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363425)
                    if (toolbar != null) {
                        val root = view as RelativeLayout
                        binding = TestFlowActivityBinding(root, appBar, container, toolbar, 0)
                        setContentView(root)
                        delegate.setSupportActionBar(binding.toolbar)
                        // enableEdgeToEdge lets content draw behind the system bars, so insets are
                        // applied to the root through WindowInsetsHandler.
                        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(this, 13))
                        // Launched on lifecycleScope, so the state observer is cancelled when the
                        // activity is destroyed.
                        lifecycleScope.launch(block = StateObserverTask(this, null) as suspend CoroutineScope.() -> Unit)
                        flowCoordinator = CoordinatorRegistry.attachCoordinator(
                            this, savedInstanceState, CoordinatorRegistry.activityInstances, application
                        )
                        val intent = intent
                        // On API 33 and later the extra is read through BluetoothIntentExtras;
                        // earlier versions use getSerializableExtra with the "debug_options" key.
                        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                            BluetoothIntentExtras.getSerializable(intent)
                        } else {
                            intent.getSerializableExtra("debug_options") as? DebugOptions
                        }
                        // An absent or mistyped extra falls back to a default DebugOptions, so
                        // each flag below is assigned on every successful onCreate.
                        val debugOptions = serializable as? DebugOptions ?: DebugOptions()
                        // These are assignments on objects and classes, not on this activity. They
                        // stay in effect after the activity is gone and are overwritten by the
                        // next onCreate.
                        HeadsetStateMonitor.sessionConnected = debugOptions.isMockedHeadphones
                        DebugFlags.ignoreInactivityWarnings = debugOptions.ignoreInactivityWarnings
                        DebugFlags.interruptionCountdownEnabled = debugOptions.isInterruptionCountdownEnabled
                        DebugFlags.environmentLoudnessInterruptionEnabled = debugOptions.isEnvironmentLoudnessInterruptionEnabled
                        RalroTraStep.skipRampUpWait = debugOptions.allowSkippingRalroTraRamp
                        // Registered with this activity as lifecycle owner, so the callback is
                        // active only while the activity is at least started. The toolbar Up
                        // button also reaches it through onOptionsItemSelected.
                        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressedHandler(this, 2))
                        // The initialization fragment fills the container while the config loads.
                        // Its tag is the fragment's fully qualified class name.
                        supportFragmentManager.beginTransaction()
                            .add(
                                binding.container.id,
                                TestFlowInitializationFragment(),
                                "io.mimi.sdk.testflow.fragment.TestFlowInitializationFragment"
                            )
                            .commit()
                        val viewModel = viewModel
                        // Loading runs on viewModelScope, so a configuration change does not
                        // cancel it.
                        viewModel.viewModelScope.launch(block = LoadConfigTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
                        // ACTION_START is sent only after every setup step above has succeeded.
                        LifecycleAction.ACTION_START.send(this)
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Up is routed through the back dispatcher so it follows the same path as a system back
        // press, including BackPressedHandler. The super result is still returned.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        super.onPause()
        val viewModel = viewModel
        // Pause work is launched on applicationScope, while resume work uses viewModelScope.
        viewModel.applicationScope.launch(block = PauseTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
        // Audio focus is released here and requested again in onResume.
        AudioFocusHelper.setAudioFocus(this, false)
        dialog?.dismiss()
        LifecycleAction.ACTION_PAUSE.send(this)
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // The service is fetched through the view model's application context. The cast assumes
        // the system returns an AccessibilityManager for this name.
        val systemService = viewModel.applicationHolder.context.getSystemService("accessibility")
        val touchExplorationEnabled = (systemService as AccessibilityManager).isTouchExplorationEnabled
        val tracker = viewModel.eventTracker
        val properties = buildEventProperties("io.mimi.sdk.testflow", emptyMap())
        // The touch exploration state is added as accessibility_talkback_enabled. Because it is
        // the right-hand map, it replaces any same-named key in the base properties.
        val eventProperties = properties + mapOf("accessibility_talkback_enabled" to touchExplorationEnabled)
        val event = AccessibilityEvent(eventProperties)
        val analytics = tracker.analytics
        // Unlike FinishEvent, this event is tracked with its own trackingOptions.
        analytics.trackEvent(event, event.trackingOptions)
        val resumedViewModel = this.viewModel
        resumedViewModel.viewModelScope.launch(block = ResumeTask(resumedViewModel, null) as suspend CoroutineScope.() -> Unit)
        AudioFocusHelper.setAudioFocus(this, true)
        LifecycleAction.ACTION_RESUME.send(this)
    }

    /**
     * Each call builds a fresh step list, so the ear order and the headphone check decision are
     * chosen again every time.
     */
    fun buildSteps(initializationConfig: InitializationConfig, testFlowData: HeadphoneHolder): StepFlow {
        lifecycleScope
        val headsetStateMonitor = HeadsetStateMonitor()
        val permissionChecker = NotificationPermissionChecker(this, 4)
        val embeddedPermissionChecker = NotificationPermissionChecker(permissionChecker, 5)
        AnalyticsProvider.controllers.testsController()

        // Probe whether headphones are already connected
        val headphonesConnected = Ref.BooleanRef()
        // The monitor is started and stopped at once. headphonesConnected becomes true only if the
        // callback sets it before stop; otherwise it stays false and the headphone check is
        // needed.
        headsetStateMonitor.start(this, HeadphoneStateCallback(headphonesConnected, 0))
        headsetStateMonitor.stop(this)
        // True exactly when no headphones were detected.
        val headphoneCheckNeeded =
            (if (headphonesConnected.element) HeadphoneMode.ON else HeadphoneMode.OFF) == HeadphoneMode.OFF

        // The first ear is picked at random with even odds, and the second is always the opposite
        // ear.
        val firstEar = if (Random.nextBoolean()) EarSideType.LEFT else EarSideType.RIGHT
        // Any EarSideType other than LEFT or RIGHT makes this throw.
        val secondEar = when (firstEar) {
            EarSideType.LEFT -> EarSideType.RIGHT
            EarSideType.RIGHT -> EarSideType.LEFT
            else -> throw IllegalArgumentException()
        }
        // Shared by the practice and DallaLin steps of a flow, and in the second branch also by
        // the microphone step through CallbackAdapter.
        val interruptionData = MutableInterruptionData()
        val testType = initializationConfig.testType

        // Event callbacks for the flow steps, bound to the current test type
        val testTypeEvent = TestTypeEventSender(testType, 0)
        val headphoneCheckEvent = TestModeEvents(testType, 5)
        val speakerCheckFirstEvent = TestResultEvents(testType, 3)
        val speakerCheckSecondEvent = TestSessionTracker(testType, 3)
        val speakerCheckThirdEvent = TestTypeEventSender(testType, 3)
        val headphoneCheckSkippedEvent = TestPermissionEvents(testType, 5)
        val headphoneSetupFirstEvent = TestTypeReporter(testType, 5)
        val headphoneSetupSecondEvent = TestResultEvents(testType, 5)
        val headphoneSetupThirdEvent = TestTypeEventSender(testType, 5)
        val headphoneSetupFifthEvent = TestSessionTracker(testType, 5)
        val headphoneSetupFourthEvent = TestModeEvents(testType, 6)
        val headphoneSetupSixthEvent = TestTypeReporter(testType, 4)
        val tipFirstEvent = TestPermissionEvents(testType, 1)
        val tipSecondEvent = TestModeEvents(testType, 1)
        val practiceFirstEvent = TestTypeReporter(testType, 0)
        val practiceSecondEvent = TestTypeEventSender(testType, 1)
        val practiceThirdEvent = TestResultEvents(testType, 1)
        val practiceFourthEvent = TestSessionTracker(testType, 1)
        val microphoneFirstEvent = TestTypeReporter(testType, 3)
        val microphoneFourthEvent = TestModeEvents(testType, 4)
        val microphoneFifthEvent = TestModeEvents(testType, 3)
        val microphoneThirdEvent = TestPermissionEvents(testType, 6)
        val microphoneSecondEvent = TestResultEvents(testType, 6)
        val volumeStepFirstEvent = TestModeEvents(testType, 0)
        val volumeStepSecondEvent = TestResultEvents(testType, 0)
        val volumeStepThirdEvent = TestSessionTracker(testType, 0)
        val volumeStepFourthEvent = TestPermissionEvents(testType, 0)
        val introductionEvent = TestModeEvents(testType, 7)
        val practiceFifthEvent = TestPermissionEvents(testType, 3)
        val preparationFourthEvent = TestResultEvents(testType, 4)
        val preparationThirdEvent = TestSessionTracker(testType, 4)
        val preparationSecondEvent = TestTypeEventSender(testType, 4)
        val preparationFirstEvent = TestPermissionEvents(testType, 4)
        val completedFirstEvent = TestPermissionEvents(testType, 7)
        val completedSecondEvent = TestTypeHolder(testType)
        val completedThirdEvent = TestResultEvents(testType, 7)
        // The three first-ear trackers share their first two integers and differ only in the last.
        // The three second-ear trackers follow the same pattern with a different first pair.
        val progressPrimary = TestTypeTracker(testType, 0, 6, 2)
        val progressSecondary = TestTypeTracker(testType, 0, 6, 1)
        val progressTertiary = TestTypeTracker(testType, 0, 6, 0)
        val secondEarProgressPrimary = TestTypeTracker(testType, 2, 2, 2)
        val secondEarProgressSecondary = TestTypeTracker(testType, 2, 2, 1)
        val secondEarProgressTertiary = TestTypeTracker(testType, 2, 2, 0)
        val dallaLinFirstEvent = TestTypeReporter(testType, 2)
        val dallaLinSecondEvent = TestModeEvents(testType, 2)
        val dallaLinSeventhEvent = TestSessionTracker(testType, 2)
        val dallaLinSixthEvent = TestPermissionEvents(testType, 2)
        val dallaLinThirdEvent = TestTypeEventSender(testType, 2)
        val dallaLinFourthEvent = TestTypeReporter(testType, 1)
        val dallaLinFifthEvent = TestResultEvents(testType, 2)
        val greylistFirstEvent = TestTypeEventSender(testType, 6)
        val greylistSecondEvent = TestTypeReporter(testType, 6)
        val blacklistErrorEvent = TestSessionTracker(testType, 6)

        // Wraps the embedded permission checker and is passed to TestCompletedPresenter in both
        // branches.
        val publicationManager = PublicationManager(embeddedPermissionChecker)
        // VolumeLimitNone is used as a value, so the == checks below compare against this single
        // instance.
        val volumeLimitNone = VolumeLimitNone
        // Ordinal 0 builds the TestType.MT sequence, 1 builds the TestType.PTT sequence, and any
        // other ordinal throws.
        val stepsResult = when (testType.ordinal) {
            0 -> {
                // One HteController is shared by every step of this branch that takes one.
                val hteController = HteController()
                val steps = ArrayList<BaseStep>()
                // When headphones were detected, the skipped event is sent right away, during
                // building rather than when a step runs.
                if (headphoneCheckNeeded) {
                    steps.add(HeadphoneCheckFlow(this, headphoneCheckEvent, headphoneCheckSkippedEvent))
                } else {
                    headphoneCheckSkippedEvent.sendEvent()
                }
                steps.add(IntroductionStep(this, introductionEvent, progressPrimary, progressSecondary))
                steps.add(
                    RalroTraStep(
                        this, TestType.MT, hteController, embeddedPermissionChecker, testFlowData,
                        volumeStepFirstEvent, volumeStepSecondEvent, volumeStepThirdEvent, volumeStepFourthEvent,
                        progressPrimary, progressSecondary
                    )
                )
                // TestPreparationStep is the import alias of ToneNoiseAdjustStep.
                steps.add(
                    TestPreparationStep(
                        this, hteController, testFlowData, preparationFirstEvent, preparationSecondEvent,
                        preparationThirdEvent, preparationFourthEvent, progressPrimary, progressSecondary
                    )
                )
                // Each PracticeTestStep and DallaLinFlowStep across both branches gets its own
                // StepArgs number, from 0 to 5.
                steps.add(
                    PracticeTestStep(
                        this, TestType.MT, null, StepArgs(testFlowData, 0), volumeLimitNone, hteController,
                        interruptionData, testTypeEvent, practiceFirstEvent, practiceSecondEvent, practiceThirdEvent,
                        practiceFourthEvent, practiceFifthEvent, progressPrimary, progressSecondary, progressTertiary
                    )
                )
                steps.add(TipStep(this, tipFirstEvent, tipSecondEvent, testTypeEvent, progressPrimary, progressSecondary))
                // The first-ear run uses EarSideSetting with true and the first-ear progress
                // trackers.
                steps.add(
                    DallaLinFlowStep(
                        this, TestType.MT, EarSideSetting(firstEar, true), testFlowData, null,
                        StepArgs(testFlowData, 1), volumeLimitNone, hteController, interruptionData, testTypeEvent,
                        progressPrimary, progressSecondary, progressTertiary, dallaLinFirstEvent,
                        dallaLinSecondEvent, dallaLinThirdEvent, dallaLinFourthEvent, dallaLinFifthEvent,
                        dallaLinSixthEvent, dallaLinSeventhEvent
                    )
                )
                // Sits between the two ear runs and receives the first ear, the holder's
                // earSideInfo and the same fifth DallaLin event instance.
                steps.add(
                    ButtonStep(
                        this, firstEar, testFlowData.earSideInfo, dallaLinFifthEvent, testTypeEvent,
                        progressPrimary, progressSecondary
                    )
                )
                // The second-ear run uses EarSideSetting with false and the second-ear trackers.
                // Every event is the same instance given to the first-ear run.
                steps.add(
                    DallaLinFlowStep(
                        this, TestType.MT, EarSideSetting(secondEar, false), testFlowData, null,
                        StepArgs(testFlowData, 2), volumeLimitNone, hteController, interruptionData, testTypeEvent,
                        secondEarProgressPrimary, secondEarProgressSecondary, secondEarProgressTertiary,
                        dallaLinFirstEvent, dallaLinSecondEvent, dallaLinThirdEvent, dallaLinFourthEvent,
                        dallaLinFifthEvent, dallaLinSixthEvent, dallaLinSeventhEvent
                    )
                )
                steps.add(
                    TestCompletedPresenter(
                        this, testFlowData, publicationManager, testTypeEvent, completedFirstEvent,
                        completedSecondEvent, completedThirdEvent
                    )
                )
                // Trace with the headphone check included: 0 check, 1 introduction, 2 RalroTra, 3
                // preparation, 4 practice, 5 tip, 6 first DallaLin, 7 button, 8 second DallaLin, 9
                // completed. That gives practiceTestIndex 4 and ear positions 6 and 8, each one
                // lower without the check.
                val practiceTestIndex = steps.indexOfFirst { it is PracticeTestStep }
                // The first and last DallaLinFlowStep are distinct only because each branch
                // adds exactly two of them, one per ear.
                val firstEarPosition = EarTestPosition(steps.indexOfFirst { it is DallaLinFlowStep }, firstEar)
                val secondEarPosition = EarTestPosition(steps.indexOfLast { it is DallaLinFlowStep }, secondEar)
                // listOf over the spread array gives StepFlow its own list, independent of the
                // ArrayList built above.
                val stepFlow = StepFlow(listOf(*steps.toTypedArray()))
                StepsResult(stepFlow, firstEarPosition, practiceTestIndex, secondEarPosition, 2)
            }
            1 -> {
                // The switch map turns the support status ordinal into case 1, 2 or 3. Cases 1 and
                // 2 count as absolute volume supported, case 3 does not, and any other value
                // throws.
                val volumeSupport = initializationConfig.volumeSupport
                val volumeSupportCases =
                    VolumeSupportMap.`$SwitchMap$io$mimi$sdk$core$model$host$MimiAbsoluteVolumeSupportStatus`
                val absoluteVolumeSupported = when (volumeSupportCases[volumeSupport.ordinal]) {
                    1, 2 -> true
                    3 -> false
                    else -> throw NoWhenBranchMatchedException()
                }
                val interruptionLevel = initializationConfig.interruptionLevel
                // VolumeWarningState gives null when absolute volume is supported and the
                // checker's max volume when it is not. VolumeLimitNone gives half the max rounded
                // up: 15 gives (15 + 1) / 2 = 8, and 14 gives 7. Any other level throws.
                val volume: Int? = if (interruptionLevel is VolumeWarningState) {
                    if (absoluteVolumeSupported) null else permissionChecker.getMaxVolume()
                } else {
                    if (interruptionLevel !is VolumeLimitNone) {
                        throw NoWhenBranchMatchedException()
                    }
                    (permissionChecker.getMaxVolume() + 1) / 2
                }
                // The chosen volume, possibly null, is stored in the shared HeadphoneHolder before
                // any step is created.
                testFlowData.volume = volume
                // Greylist and blacklist actions arise only with VolumeLimitNone. Any other level
                // yields NONE whatever the support status.
                val absoluteVolumeAction = if (interruptionLevel == volumeLimitNone) {
                    when (volumeSupportCases[volumeSupport.ordinal]) {
                        1 -> AbsoluteVolumeAction.NONE
                        2 -> AbsoluteVolumeAction.SHOW_GREYLIST_WARNING
                        3 -> AbsoluteVolumeAction.SHOW_BLACKLIST_ERROR
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    AbsoluteVolumeAction.NONE
                }
                // Uses the same condition as the action choice, so RalroTraStep appears only under
                // VolumeLimitNone, and never after a blacklist result.
                val showRalroTra = interruptionLevel == volumeLimitNone
                val hteController = HteController()
                val steps: List<BaseStep>
                // On a blacklist result the whole flow is this one error step. indexOfFirst and
                // indexOfLast then return -1, so practiceTestIndex and both ear positions hold -1.
                if (absoluteVolumeAction == AbsoluteVolumeAction.SHOW_BLACKLIST_ERROR) {
                    steps = listOf(BlacklistErrorStep(this, blacklistErrorEvent))
                } else {
                    val stepList = ArrayList<BaseStep>()
                    // When present, the greylist step comes first, ahead of the headphone check.
                    if (absoluteVolumeAction == AbsoluteVolumeAction.SHOW_GREYLIST_WARNING) {
                        stepList.add(GreylistStep(this, greylistFirstEvent, greylistSecondEvent))
                    }
                    if (headphoneCheckNeeded) {
                        stepList.add(HeadphoneCheckFlow(this, headphoneCheckEvent, headphoneCheckSkippedEvent))
                    } else {
                        headphoneCheckSkippedEvent.sendEvent()
                    }
                    stepList.add(
                        HeadphoneSetupPresenter(
                            this, CallbackAdapter(testFlowData, 9), testTypeEvent, headphoneSetupFirstEvent,
                            headphoneSetupSecondEvent, headphoneSetupThirdEvent, headphoneSetupFourthEvent,
                            headphoneSetupFifthEvent, headphoneSetupSixthEvent, progressPrimary, progressSecondary
                        )
                    )
                    stepList.add(
                        MicrophonePermissionStep(
                            this, CallbackAdapter(interruptionData, 10), microphoneFirstEvent, microphoneSecondEvent,
                            microphoneThirdEvent, microphoneFourthEvent, microphoneFifthEvent, introductionEvent,
                            progressPrimary, progressSecondary
                        )
                    )
                    if (showRalroTra) {
                        stepList.add(
                            RalroTraStep(
                                this, TestType.PTT, hteController, embeddedPermissionChecker, testFlowData,
                                volumeStepFirstEvent, volumeStepSecondEvent, volumeStepThirdEvent,
                                volumeStepFourthEvent, progressPrimary, progressSecondary
                            )
                        )
                    }
                    stepList.add(
                        SpeakerCheckStep(
                            this, speakerCheckFirstEvent, speakerCheckSecondEvent, speakerCheckThirdEvent,
                            progressPrimary, progressSecondary
                        )
                    )
                    // Unlike the MT branch, the practice and DallaLin steps here receive the
                    // support flag and the actual interruptionLevel instead of null and
                    // VolumeLimitNone.
                    stepList.add(
                        PracticeTestStep(
                            this, TestType.PTT, absoluteVolumeSupported, StepArgs(testFlowData, 3),
                            interruptionLevel, hteController, interruptionData, testTypeEvent, practiceFirstEvent,
                            practiceSecondEvent, practiceThirdEvent, practiceFourthEvent, practiceFifthEvent,
                            progressPrimary, progressSecondary, progressTertiary
                        )
                    )
                    stepList.add(
                        TipStep(this, tipFirstEvent, tipSecondEvent, testTypeEvent, progressPrimary, progressSecondary)
                    )
                    stepList.add(
                        DallaLinFlowStep(
                            this, TestType.PTT, EarSideSetting(firstEar, true), testFlowData,
                            absoluteVolumeSupported, StepArgs(testFlowData, 4), interruptionLevel, hteController,
                            interruptionData, testTypeEvent, progressPrimary, progressSecondary, progressTertiary,
                            dallaLinFirstEvent, dallaLinSecondEvent, dallaLinThirdEvent,
                            dallaLinFourthEvent, dallaLinFifthEvent, dallaLinSixthEvent,
                            dallaLinSeventhEvent
                        )
                    )
                    stepList.add(
                        ButtonStep(
                            this, firstEar, testFlowData.earSideInfo, dallaLinFifthEvent, testTypeEvent,
                            progressPrimary, progressSecondary
                        )
                    )
                    stepList.add(
                        DallaLinFlowStep(
                            this, TestType.PTT, EarSideSetting(secondEar, false), testFlowData,
                            absoluteVolumeSupported, StepArgs(testFlowData, 5), interruptionLevel, hteController,
                            interruptionData, testTypeEvent, secondEarProgressPrimary, secondEarProgressSecondary,
                            secondEarProgressTertiary, dallaLinFirstEvent, dallaLinSecondEvent,
                            dallaLinThirdEvent, dallaLinFourthEvent, dallaLinFifthEvent,
                            dallaLinSixthEvent, dallaLinSeventhEvent
                        )
                    )
                    stepList.add(
                        TestCompletedPresenter(
                            this, testFlowData, publicationManager, testTypeEvent, completedFirstEvent,
                            completedSecondEvent, completedThirdEvent
                        )
                    )
                    steps = stepList
                }
                // Trace for VolumeLimitNone, case 1, with the headphone check: 0 check, 1 setup, 2
                // microphone, 3 RalroTra, 4 speaker check, 5 practice, 6 tip, 7 first DallaLin, 8
                // button, 9 second DallaLin, 10 completed. That gives practice index 5 and ear
                // positions 7 and 9. Case 2 adds the greylist step and shifts all three up by one;
                // VolumeWarningState drops RalroTra and shifts them down by one.
                val practiceTestIndex = steps.indexOfFirst { it is PracticeTestStep }
                val firstEarPosition = EarTestPosition(steps.indexOfFirst { it is DallaLinFlowStep }, firstEar)
                val secondEarPosition = EarTestPosition(steps.indexOfLast { it is DallaLinFlowStep }, secondEar)
                val stepFlow = StepFlow(listOf(*steps.toTypedArray()))
                StepsResult(stepFlow, firstEarPosition, practiceTestIndex, secondEarPosition, 2)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // InitStateHolder is written only after a branch finishes, so its steps and indices always
        // describe the same list. If a branch throws, the earlier values stay in place.
        val stepFlow = stepsResult.stepFlow
        InitStateHolder.steps = stepFlow.steps
        InitStateHolder.practiceTestIndex = stepsResult.practiceTestIndex
        InitStateHolder.firstEarPosition = stepsResult.firstEarPosition
        InitStateHolder.secondEarPosition = stepsResult.secondEarPosition
        return stepFlow
    }

    companion object {
        @JvmField
        val DEBUG_LEVEL = 0
    }
}
