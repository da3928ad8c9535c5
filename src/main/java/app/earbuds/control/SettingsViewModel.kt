package app.earbuds.control

import app.appkit2.DeviceFeedbackMetadata
import app.build.AppConfig
import app.build.SchedulerProvider
import app.di12.AudioModel
import app.logs.DebugInfoRepository
import analytics.AnalyticsController
import androidx.lifecycle.SavedStateHandle
import app.build.CoroutineDispatchers
import app.device.DeviceStateProvider
import app.device.GetDeviceIdsUseCase
import app.diagnostics.DiagnosticsBuilder
import app.dispatch3.Dispatcher
import app.dispatch3.TaggedDelegate
import app.flow2.CollectFlow
import app.flow2.FlowUtils
import logging.EventLogProducer
import producer.ProducerFlow
import feedback.UserFeedbackPreferences
import app.rentenia.session.DeviceRepository
import app.ui4.ObservableBaseFragment
import com.rentenia.earbuds.domain.contracts.capabilities.AcousticFeedbackCapability
import com.rentenia.earbuds.domain.contracts.capabilities.HiFiCapability
import com.rentenia.earbuds.domain.contracts.capabilities.WearDetectionCapability
import devices.DeviceProfile
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.configuration.ConfigurationRepository
import app.logging.Logger2
import app.notification.LinkOpener
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import app.dashboard.ConfirmDisconnect
import android.widget.Toast
import app.ActivityDialogAction
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs
import com.google.firebase.analytics.FirebaseAnalytics
import com.rentenia.earbuds.presentation.webview.WebViewHolderActivity
import configuration.ConfigurationLoader
import configuration.RenteniaConfigurationLoader
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import settings.HeadphoneFeatures
import settings.SettingsUiState
import settings.SupportLinks
import app.appkit2.FeatureId
import app.di12.AppContainer
import app.fota4.LanguageUpdate
import app.levels.ParcelableLevelId
import channel.EventChannel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import bridalio.OpenFota
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.fota.FotaDetails

/**
 * View model of the settings screen: its UI state, the one-off events it sends to the screen
 * (ProgressCallback), and the capabilities of the connected headset that its toggles change.
 * The debug and configuration collaborators are handed in by the view model factory.
 */
class SettingsViewModel internal constructor(
    val appConfig: AppConfig,
    val appProperties: DeviceProfile,
    val analyticsTracker: DeviceStateProvider,
    val deviceStateProvider: DeviceStateProvider,
    val facade: AnalyticsController,
    val presenter: AnalyticsController,
    val initState: AnalyticsController,
    var schedulerProvider: SchedulerProvider,
    val coroutineDispatchers: CoroutineDispatchers,
    val savedStateHandle: SavedStateHandle,
    internal val deviceRepository: DeviceRepository,
    val userFeedbackPreferences: UserFeedbackPreferences,
    val taggedDelegate: TaggedDelegate,
    val capabilityRegistry: Dispatcher,
    val getDeviceIdsUseCase: GetDeviceIdsUseCase,
    /** The capabilities of the headset connected when the screen opened; null when it has none. */
    val hiFiCapability: HiFiCapability?,
    val acousticFeedbackCapability: AcousticFeedbackCapability?,
    val wearDetectionCapability: WearDetectionCapability?,
    val diagnosticsBuilder: DiagnosticsBuilder,
    val debugInfoRepository: DebugInfoRepository,
    /** Holds the app and device links; null leaves the link items hidden. */
    val configurationRepository: ConfigurationRepository? = null,
    /** Whether the app is a debuggable build (AppConfig's isDebug); it shows the debug section. */
    val isDebug: Boolean = false,
) : ObservableBaseFragment() {

    /** The dispatchers the toggles switch to. */
    class Dispatchers2(val main: CoroutineDispatcher, val io: CoroutineDispatcher)

    val dispatchers = Dispatchers2(Dispatchers.Main, Dispatchers.IO)

    /** The screen's state; starts as a disconnected device. The debug section shows in a debuggable build. */
    val uiState = MutableStateFlow(UiState(shouldShowDebugSection = isDebug))

    /** One-off events for the screen; an event sent while nobody collects waits in the buffer. */
    val navigationEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The same events as work for the screen, which runs each with its Context. */
    val events: LiveData<(Context) -> Unit> = navigationEvents.mapNotNull { toScreenAction(it)?.let(::runOnce) }.asLiveData()

    /** LiveData hands its last value again to a new observer (a recreated view): an action runs once. */
    private fun runOnce(action: (Context) -> Unit): (Context) -> Unit {
        val done = java.util.concurrent.atomic.AtomicBoolean(false)
        return { context -> if (done.compareAndSet(false, true)) action(context) }
    }

    /** The firmware version of the connected headset, read when the screen opens and at each connection change. */
    private val deviceVersion = MutableStateFlow("")

    /** Whether the contact dialog is open, and whether the app feedback prompts are on. */
    private data class SheetFlags(val contactDialogShown: Boolean, val appFeedbackEnabled: Boolean)

    private val sheetFlags = MutableStateFlow(SheetFlags(false, userFeedbackPreferences.userFeedbackEnabled))

    /** The last scroll position the screen reported (0 = top). */
    var scrollPosition: Int = 0
        private set

    /** The sheet's state, derived from [uiState] and the loaded links. */
    val screenState: StateFlow<SettingsUiState> = kotlinx.coroutines.flow.combine(
        uiState, deviceVersion, sheetFlags,
        configurationRepository?.appLinks ?: MutableStateFlow(null),
        configurationRepository?.deviceLinks ?: MutableStateFlow(null),
    ) { state, firmware, flags, appLinks, deviceLinks ->
        val section = state.headphonesSection
        val toggles = state.headphonesToggleState
        SettingsUiState(
            isLoading = state.isLoading,
            appVersion = state.debugSectionState.appVersion,
            deviceVersion = firmware,
            showContactDialog = flags.contactDialogShown,
            headphonesConnected = state.isDeviceConnected && state.showHeadphonesSection,
            headphoneFeatures = HeadphoneFeatures(
                canRename = section.isRenameHeadphonesVisible,
                hasVoiceControl = section.showVoiceControlToggle,
                hasLanguageSelection = section.showVoiceLanguage,
                hasPrimaryToggle = section.showWearDetectionToggle,
                hasSecondaryToggle = section.showHiFiToggle,
                hasTertiaryToggle = section.showAcousticFeedbackToggle,
                canFactoryReset = section.showFactoryReset,
                hasHeadphoneAction = section.shouldShowDeviceFeedback,
            ),
            voiceControlEnabled = toggles.isVoiceControlOn,
            primaryToggleEnabled = toggles.isWearDetectionOn,
            secondaryToggleEnabled = toggles.isHiFiModeOn,
            tertiaryToggleEnabled = !toggles.isReducedVoicePromptsOn,
            qualityProgramEnabled = state.isAnalyticsEnabled,
            showAppAction = state.shouldShowDebugSection,
            showAppToggle = state.shouldShowAppFeedback,
            appToggleEnabled = flags.appFeedbackEnabled,
            supportLinks = SupportLinks(
                hasUserManual = !deviceLinks?.userGuideLink.isNullOrEmpty(),
                hasTermsAndConditions = !appLinks?.termsAndConditionsLink.isNullOrEmpty(),
                hasQualityInfo = !appLinks?.privacyLink.isNullOrEmpty(),
                hasSupportLink = !appLinks?.supportLink.isNullOrEmpty(),
            ),
        )
    }.stateIn(this, SharingStarted.Eagerly, SettingsUiState())

    init {
        runCatching { observe(schedulerProvider) }
            .onFailure { Logger2.instance.errorWithCause("Settings | headset not read", it) }
        launch {
            runCatching { VersionLoadCoroutine(this@SettingsViewModel)() }
                .onFailure { Logger2.instance.errorWithCause("Settings | debug info not loaded", it) }
        }
        // The headset rows and toggle states of a connected headset (StateSyncCoroutine marks the
        // device connected, so it runs only when observe found one).
        if (uiState.value.isDeviceConnected) launch {
            runCatching { StateSyncCoroutine(this@SettingsViewModel)() }
                .onFailure { Logger2.instance.errorWithCause("Settings | headset state not synced", it) }
        } else {
            // Without a headset the quality-program switch still shows the stored opt-in.
            FlowUtils.launchIn(CollectFlow(ProducerFlow(EventLogProducer(eventLogger, null)), EventCollector(this, null), 4), this)
        }
        // The link rows show once their links are loaded.
        launch { loadLinks(device = true) }
        // Read again at each connection change: the headset comes back from an update with its new firmware.
        launch { deviceStateProvider.repositoryState.map { it.connectionState }.distinctUntilChanged().collect {
            runCatching { deviceRepository.getFirmwareVersion() }
                .onSuccess { deviceVersion.value = it ?: "" }
                .onFailure { Logger2.instance.errorWithCause("Settings | firmware version not read", it) }
        } }
    }

    /** Turns a one-off event into the work the screen runs with its Context. */
    private fun toScreenAction(event: Any): ((Context) -> Unit)? = when (event) {
        is OpenDeviceFeedbackEmail -> { context -> sendEmail(context, event.addresses, event.subject, event.emailText) }
        is OpenAppFeedbackEmail -> { context -> sendEmail(context, event.addresses, event.subject, event.emailText) }
        is ExportDebugInfo -> { context ->
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.exportData)
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        is ScreenAction -> event.action
        is RenameDeviceSuccess -> { context -> Toast.makeText(context, context.getString(R.string.rename_success_i68, event.name), Toast.LENGTH_SHORT).show() }
        else -> null
    }

    private fun sendEmail(context: Context, addresses: List<String>, subject: String, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, addresses.toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Logger2.instance.errorWithCause("Settings | no e-mail app", e)
        }
    }

    /** Work for the screen that needs its Context. */
    private class ScreenAction(val action: (Context) -> Unit)

    private fun runOnScreen(action: (Context) -> Unit) {
        navigationEvents.tryEmit(ScreenAction(action))
    }

    fun onScrollChanged(position: Int) {
        scrollPosition = position
    }

    /**
     * The device session in the (device session, schedulers) form that rename reads,
     * as the scan's delegate: the component hands settings its session through [getDeviceIdsUseCase];
     * [taggedDelegate] is built over the audio state holder and the device profile.
     */
    private val sessionDelegate: TaggedDelegate
        get() = TaggedDelegate(getDeviceIdsUseCase.session, schedulerProvider)

    /** The dashboard asks to confirm, then disconnects (ConfirmDisconnect, DisconnectConfirmJob). */
    fun onDisconnectClick() {
        navigationEvents.tryEmit(ConfirmDisconnect)
    }

    fun onRenameClick() {
        uiState.value = uiState.value.copy(showRenameDialog = true)
    }

    /** Closes the rename dialog without renaming. */
    fun onRenameDismiss() {
        uiState.value = uiState.value.copy(showRenameDialog = false)
    }

    /**
     * Writes [name] to the connected headset (SDK DeviceApi.setDeviceName), then reports
     * RenameDeviceSuccess; loading shows while it runs and a failure goes to onError.
     */
    fun renameDevice(name: String) {
        uiState.value = uiState.value.copy(isLoading = true, showRenameDialog = false)
        val subscription = (sessionDelegate.primary as app.rentenia.session.DeviceSessionManager).fetchApi()
            .flatMapCompletable { api -> api.device.setDeviceName(name) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe({
                uiState.value = uiState.value.copy(isLoading = false)
                navigationEvents.tryEmit(RenameDeviceSuccess(name))
            }, { error ->
                uiState.value = uiState.value.copy(isLoading = false)
                onError(error)
                runOnScreen(::showRenameFailed)
            })
        compositeDisposable().add(subscription)
    }

    /** The rename-failed dialog (ComponentFactory's RenameFailedState), the default dialog over this screen. */
    private fun showRenameFailed(context: Context) = navigation.send(
        ActivityDialogAction(
            RenteniaDefaultDialogArgs(
                title = context.getString(2132019145),
                content = context.getString(2132019144),
                positiveButton = context.getString(2132017882),
                type = "dialog_fragment_rename_failed",
            )
        )
    )

    /** Opens the factory-reset confirmation (FactoryResetDialogFragment), which resets the headset. */
    fun onFactoryResetClick() {
        Logger2.instance.log("Settings | factory reset requested")
        navigation.send(ActionOnlyNavDirections(R.id.factoryResetDialog))
    }

    /** Exports the debug info (logcat and device info) through the share sheet. */
    fun onAppActionClick() {
        launch { ExportDebugInfoJob(this@SettingsViewModel)() }
    }

    fun onUserManualClick() = openLink(device = true) { _, device -> device?.userGuideLink }

    fun onTermsClick() = openLink(device = false, inApp = true) { app, _ -> app?.termsAndConditionsLink }

    fun onSupportClick() = openLink(device = false) { app, _ -> app?.supportLink }

    fun onQualityInfoClick() = openLink(device = false, inApp = true) { app, _ -> app?.privacyLink }

    /** Shows the third-party licence list (play-services OSS licences screen). */
    fun onHelpClick() = runOnScreen { context ->
        context.startActivity(Intent(context, OssLicensesMenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Loads the links not loaded yet through the configuration loaders: the app's, and the connected
     * headset's when [device] (none while no headset is connected).
     */
    private suspend fun loadLinks(device: Boolean) {
        val repository = configurationRepository ?: return
        if (repository.appLinks.value == null) ConfigurationLoader(repository, appProperties).fetchConfiguration()
        if (device && repository.deviceLinks.value == null) {
            runCatching { RenteniaConfigurationLoader(repository, deviceRepository, appProperties).fetchRenteniaConfiguration() }
        }
    }

    /**
     * Opens a link in a custom tab, or in the in-app web view (WebViewHolderActivity) when [inApp];
     * links not loaded yet are fetched first. A link that is still missing opens nothing.
     */
    private fun openLink(device: Boolean, inApp: Boolean = false, pick: (app.levels.ProfileResult?, app.levels.StatusResult?) -> String?) {
        val repository = configurationRepository ?: return
        runOnScreen { context ->
            launch {
                loadLinks(device)
                val url = pick(repository.appLinks.value, repository.deviceLinks.value)
                runCatching {
                    if (!inApp) LinkOpener.openCustomTab(context, url)
                    else if (!url.isNullOrEmpty()) context.startActivity(
                        Intent(context, WebViewHolderActivity::class.java).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }.onFailure { Logger2.instance.errorWithCause("Settings | link not opened", it) }
            }
        }
    }

    fun onVoiceControlChange(enabled: Boolean) {
        deviceRepository.setVoiceControlEnabled(enabled)
        uiState.value = uiState.value.copy(
            headphonesToggleState = uiState.value.headphonesToggleState.copy(isVoiceControlOn = enabled)
        )
    }

    fun onLanguageSelected(language: String) {
        Logger2.instance.log("Settings | voice language selected: $language")
        launch {
            runCatching { languageUpdate(language) }
                .onSuccess { details -> details?.let { navigation.send(OpenFota(it)) } }
                .onFailure { Logger2.instance.errorWithCause("Settings | voice language update not started", it) }
        }
    }

    /** Where the screen navigates (the FOTA screen, the factory-reset dialog), each one once. */
    val navigation = EventChannel<NavDirections>()

    /**
     * The FOTA details that install [language]'s voice-prompt pack (as the dashboard's
     * ExperienceAction.UpdateLanguage does): null when the headset already uses it or offers no
     * pack for it.
     */
    private suspend fun languageUpdate(language: String): FotaDetails? {
        val info = AppContainer.rentaNex.component.firmwareLanguagesFlow.value.getLanguagesInfo() ?: return null
        if (info.currentLanguage == language) return null
        val url = info.allLanguages.firstOrNull { it.language == language }?.url ?: return null
        val version = AppContainer.rentaNex.fetchManifest(false).fota?.version.orEmpty()
        return FotaDetails(LanguageUpdate(language), url, version, ParcelableLevelId(FeatureId.VOICE_CONTROL.id))
    }

    /** Opting in turns analytics collection on; opting out stores the choice and turns it off. */
    fun onQualityProgramChange(enabled: Boolean) {
        uiState.value = uiState.value.copy(isAnalyticsEnabled = enabled)
        if (enabled) {
            facade.enableAnalytics()
        } else {
            val reporter = facade.reporter
            reporter.context.prefs.edit().putBoolean("IS_ANALYTICS_ENABLED", false).apply()
            (reporter.firebaseLazy.value as FirebaseAnalytics).setAnalyticsCollectionEnabled(false)
        }
    }

    fun onPrimaryToggleChange(enabled: Boolean) {
        launch { wearDetectionApply(enabled) }
    }

    fun onSecondaryToggleChange(enabled: Boolean) {
        launch { hiFiCapabilityApply(enabled) }
    }

    fun onTertiaryToggleChange(enabled: Boolean) {
        launch { acousticFeedbackApply(enabled) }
    }

    /** Opens the contact dialog, whose message goes out as a device feedback e-mail. */
    fun onHeadphoneActionClick() {
        sheetFlags.value = sheetFlags.value.copy(contactDialogShown = true)
    }

    fun dismissContactDialog() {
        sheetFlags.value = sheetFlags.value.copy(contactDialogShown = false)
    }

    /** Sends [message] as a device feedback e-mail carrying the app and device details. */
    fun sendContactMessage(message: String) {
        dismissContactDialog()
        launch {
            val details = runCatching { debugInfoRepository.loadDeviceInfo().toString() }.getOrDefault("")
            // The experience config's device feedback mail (recipients, subject) wins when it loads;
            // otherwise the brand's support contacts are used.
            val feedback = runCatching { SettingsLoadCoroutine(this@SettingsViewModel)(); featureUpdateTask as DeviceFeedbackMetadata }.getOrNull()
            navigationEvents.emit(OpenDeviceFeedbackEmail(feedback?.recipients ?: appProperties.support.recipients, feedback?.subject ?: "Feedback", message + "\n\n" + details))
        }
    }

    fun onAppToggleClick() {
        val enabled = !userFeedbackPreferences.userFeedbackEnabled
        userFeedbackPreferences.userFeedbackEnabled = enabled
        sheetFlags.value = sheetFlags.value.copy(appFeedbackEnabled = enabled)
    }

    fun setInstallationId(id: String?) {
        if (id != null) setDeviceId(id)
    }

    fun setPushToken(token: String) {
        setDeviceToken(token)
    }

    /** Results of the last loads of the experience configuration and of the device feedback one. */
    var featureUpdateJob: Any? = null
    var featureUpdateTask: Any? = null

    /** The running subscription of the device observation, if any. */
    var pendingSubscription: Disposable? = null

    /**
     * Reads the connected headset again: whether one is connected, and which headset toggles its
     * capabilities allow. The previous observation is dropped.
     */
    fun observe(schedulers: SchedulerProvider) {
        pendingSubscription?.dispose()
        pendingSubscription = null
        schedulerProvider = schedulers
        val current = uiState.value
        val section = current.headphonesSection
        uiState.value = current.copy(
            isDeviceConnected = hasCapabilities(),
            showHeadphonesSection = hasCapabilities(),
            headphonesSection = HeadphonesSection(
                section.isRenameHeadphonesVisible,
                section.showVoiceControlToggle,
                section.showFactoryReset,
                section.showVoiceLanguage,
                wearDetectionCapability != null,
                hiFiCapability != null,
                acousticFeedbackCapability != null,
                userFeedbackPreferences.deviceFeedbackEnabled,
            ),
        )
    }

    private fun hasCapabilities() = AudioModel.instance.getDevice().capabilities.isNotEmpty()

    /** The app's event logger (the analytics reporter), whose opt-in the quality-program switch shows. */
    val eventLogger: analytics2.AnalyticsReporter
        get() = facade.reporter

    companion object {
        /** Whether the connected headset can be factory reset (StateSyncCoroutine): see [hasSystemFeature]. */
        @JvmStatic
        suspend fun isFactoryResetSupported(viewModel: SettingsViewModel): Boolean = hasSystemFeature(viewModel)

        /**
         * Whether the headset connected in the app state offers the SYSTEM feature, through which the
         * SDK's SystemApi.factoryReset() goes; false while no headset is connected. (StateContinuation
         * is this call's frame.)
         */
        @JvmStatic
        suspend fun hasSystemFeature(viewModel: SettingsViewModel): Boolean {
            val interactor = app.state.StateSelectors.activeInteractor(viewModel.deviceStateProvider.repositorySource)
                ?: return false
            val system = com.rentenia.sdk.android.api.model.config.ExtendedFeatureType(
                com.rentenia.sdk.android.api.model.config.FeatureType.SYSTEM
            )
            return interactor.api.feature.isFeatureAvailable(system).await()
        }

        /** The debug section's view of the collected app and device details. */
        @JvmStatic
        fun buildDebugInfo(environment: debug.env.DebugEnvironment): DebugSectionState = DebugSectionState(
            appVersion = environment.appVersion,
            serialNumberLeft = environment.serialNumberLeft,
            serialNumberRight = environment.serialNumberRight,
            serialNumberHeadset = environment.serialNumberHeadset,
            deviceIdLeft = environment.deviceIdLeft,
            deviceIdRight = environment.deviceIdRight,
            deviceIdHeadset = environment.deviceIdHeadset,
            firebaseId = environment.firebaseId,
            firebaseMessagingToken = environment.firebaseMessagingToken,
            versionMap = environment.dependencyVersionsMapDisplay.entries
                .filter { it.key != null && it.value != null }
                .associate { it.key!! to it.value!! },
            environment = environment.environment,
            firmwareVersion = environment.firmwareVersion,
            revisionNumber = environment.revision,
        )
    }

    override fun onCleared() {
        pendingSubscription?.dispose()
        super.onCleared()
    }
}
