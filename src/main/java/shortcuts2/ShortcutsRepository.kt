/*
 * Links the headset's touch-control button map, the experiences that expose shortcut actions, and
 * the stored shortcut rows. When the device is connected, button assignments are read through
 * ShortcutManager and matched to experience actions, either as TouchControlShortcut values or as
 * TouchControlEntity rows written by the DAO. toShortcut turns any stored row back into a display
 * value by looking it up in the in-memory data source's shortcuts, which ButtonSource.loadButtons
 * rewrites. trigger runs an action on the provider matching a feature shortcut id, and
 * sendButtonCommand logs an analytics event and then sets a button's command on the device.
 */
package shortcuts2

import app.appkit2.AnalyticsEvent
import app.di12.AppContainer
import app.experience.ExperienceHolder as ExperienceRegistry
import app.experience.ExperienceProvider
import app.feature.BaseFeature
import app.auth3.ShortcutTriggerCallback as BatteryPredictor
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity
import control.ControlAction
import control.Destination
import control.TouchControl
import coroutines.CoroutineDispatchers
import app.rentenia.sync.DeviceSettingsCollector
import app.rentenia.sync.InMemoryShortcutsDataSource
import shortcuts.db.DisplayViewShortcutDao
import shortcuts.db.HotWordsShortcutDao
import shortcuts.db.TouchControlsShortcutDao
import app.display.ActionSource
import app.display.ButtonDestinationShortcut
import app.display.DisplayViewShortcut
import app.display.ExperienceSnapshot
import app.display.HotWordsData
import app.display.HotWordsShortcut
import app.display.DisplayViewState as Shortcut
import app.display.ShortcutActionId
import app.display.TouchControlShortcut
import app.logging.Logger2 as Logger
import app.shortcut2.ShortcutManager
import predefined.PredefinedShortcutsProvider
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ShortcutProvider
import app.coroutines.shortcuts.createShortcut
import app.packages.ExperienceFeatures
import app.shortcut.ShortcutType
import app.touch.TouchControlProperties
import touchcontrols.TouchControlLoader
import java.util.Locale
import app.display.AvailableButton
import features.Feature
import shortcuts.ShortcutFeature
import shortcuts.ShortcutFeatureProvider
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.mutableStateListOf

/**
 * The DAOs, dispatchers and in-memory source are internal so the nested helpers and other classes
 * in the module can use them. The device-settings collector and the predefined provider stay
 * private and are reached only through loadSettings and buttonMapper.
 */
class ShortcutsRepository internal constructor(
    private val renteniaDataSource: DeviceSettingsCollector,
    @JvmField internal val inMemoryShortcutsDataSource: InMemoryShortcutsDataSource,
    internal val displayViewDao: DisplayViewShortcutDao,
    internal val hotWordsDao: HotWordsShortcutDao,
    internal val touchControlsDao: TouchControlsShortcutDao,
    internal val coroutineDispatchers: CoroutineDispatchers,
    private val predefinedShortcutsProvider: PredefinedShortcutsProvider
) {

    /**
     * Returns without any effect when the device is not connected: no analytics event and no
     * command. Otherwise the button, gesture and action are turned into readable labels for the
     * event, and only then is the command written to the device.
     */
    internal suspend fun sendButtonCommand(eventSource: ActionSource, command: ControlAction) {
        val isConnected = ShortcutManager.isConnected
        if (!isConnected.value) return

        val target = eventSource.target.destination
        val usecase = ShortcutManager.getRentenia().touchControlUseCase
        // Properties may be null, and the DEFAULT set stands in for them in the lookup below.
        val properties = usecase.propertiesRepository.flow.properties

        // The outcome of this lookup is ignored; the command is sent either way
        (properties ?: TouchControlProperties.DEFAULT).globalCommandsFilter.contains(command)

        // Matching uses uppercase with Locale.ROOT, so any letter case matches and device locales
        // such as Turkish cannot change the result. Unknown buttons pass through unchanged. For
        // example, "single+vol_up" gives "vol up".
        val button = when (target.button.uppercase(Locale.ROOT)) {
            "LEFT+POWER" -> "left"
            "RIGHT+POWER" -> "right"
            "SINGLE+MID_BTN" -> "mid button"
            "SINGLE+VOL_UP" -> "vol up"
            "SINGLE+VOL_DOWN" -> "vol down"
            "SINGLE+WHEEL" -> "wheel press"
            else -> target.button
        }
        // Gestures are matched the same way. With the button above, "CLICK2" yields the event
        // value "vol up 2 press" after both labels are lowercased.
        val gesture = when (target.gesture.uppercase(Locale.ROOT)) {
            "CLICK" -> "1 press"
            "CLICK2" -> "2 press"
            "CLICK3" -> "3 press"
            "HOLD_UP" -> "1 sec hold"
            else -> target.gesture
        }
        // Labels come from the enum's ordinal, so they depend on the declaration order of
        // ControlAction. For example, ordinal 4 gives "Play / Pause", 0 and 19 both give "None",
        // and 12 gives an empty label. Any other ordinal throws, and because this happens before
        // setCommand, the command is then not sent.
        val actionName = when (command.ordinal) {
            0, 19 -> "None"
            1 -> "ANC on / off"
            3 -> "ANC & Stay-Aware on / off"
            2 -> "Stay-Aware on / off"
            4 -> "Play / Pause"
            5 -> "Next Track"
            6 -> "Previous Track"
            7 -> "Volume Up"
            8 -> "Volume Down"
            9 -> "Take Photo"
            25 -> "Fast Mute"
            18 -> "Activate Assistant"
            20 -> "Accept"
            23 -> "Reject / End Call"
            24 -> "Accept / End Call"
            17 -> "Spotify Tap"
            10 -> "Volume Gesture"
            21 -> "Reject Call"
            22 -> "End Call"
            13 -> "Messenger Record/Stop"
            11 -> "Spatial Toggle"
            14 -> "Luna"
            15 -> "Voice Writer"
            16 -> "Chat Ai"
            12 -> ""
            else -> throw NoWhenBranchMatchedException()
        }
        // The analytics event is registered before the command is written. If setCommand fails,
        // the event has already been recorded.
        AppContainer.registerObserver(
            AnalyticsEvent(
                "button_settings_setup",
                mapOf(
                    "button_press" to "${button.lowercase()} ${gesture.lowercase()}",
                    "action_set" to actionName
                )
            )
        )
        usecase.repository.setCommand(target, command)
    }

    /**
     * For each assigned destination and command, the first experience (in list order) with an
     * action bound to that command is used. Commands with no matching action are dropped, and an
     * empty button map gives an empty list.
     */
    @JvmName("mapButtonsToShortcuts")
    internal suspend fun mapButtonsToShortcuts(
        experiences: List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel>>
    ): List<TouchControlShortcut> {

        val buttons = fetchButtonMap()
        val commands = buttons.assignedCommands

        return commands.flatMap { (destination, commands) ->
            // Find each command in experiences
            val currentMapping = commands.mapNotNull { command ->

                // get list of all shortcuts
                val shortcuts = experiences.mapNotNull { experience ->
                    experience.second.items.flatMap { shortcuts ->
                        shortcuts.actions
                    }.find {
                        it.actionButtonCommand == command
                    }?.let {
                        experience.first to it
                    }
                }

                val result = shortcuts.firstOrNull()
                result?.let {
                    // The lambda's destination shadows the outer one. It wraps the destination
                    // from the pair currently being flattened.
                    val destination = ButtonDestinationShortcut(destination)
                    // Telephony commands are filed as CALL and everything else as GENERAL.
                    // toShortcut reads this same split back from stored rows.
                    val category = if (command.isTelephonyCommand())
                        ShortcutType.CALL else ShortcutType.GENERAL

                    TouchControlShortcut(

                        actionSource = destination,
                        type = category,
                        experience = it.first,
                        action = it.second,
                    )
                }
            }

            currentMapping
        }
    }

    /**
     * Writes one TouchControlEntity per assigned button command that matches an experience action.
     * Commands without a match are skipped, and nothing is deleted beforehand.
     */
    suspend fun insertTouchControls(
        touchControl: TouchControl,
        deviceId: String,
        experiences: List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel>>
    ) {
        // Actions are flattened into (packageName, action) pairs in experience order. If two
        // experiences bind the same command, the earlier one wins in the search below.
        val experienceActions = experiences.flatMap { (experience, shortcuts) ->
            shortcuts.items.flatMap { category ->
                category.actions.map { experience.packageName to it }
            }
        }

        // Each destination with n assigned commands becomes n (destination, command) pairs.
        val buttons = touchControl.assignedCommands.flatMap { (destination, commands) ->
            commands.map { destination to it }
        }

        for ((destination, action) in buttons) {
            experienceActions.find {
                it.second.actionButtonCommand == action
            }?.let {
                val experience = it.second
                val command = experience.actionButtonCommand
                // The row keeps the formatted destination, the category name, the action id and
                // the package name. toShortcut later splits the destination string and resolves
                // the other fields against the in-memory shortcuts.
                touchControlsDao.insert(
                    AssignedShortcutEntity.TouchControlEntity(
                        buttonGesture = ButtonDestinationShortcut(destination).format(),
                        subCategory = (if (command != null && command.isTelephonyCommand()) ShortcutType.CALL else ShortcutType.GENERAL).typeName(),
                        deviceId = deviceId,
                        shortcutActionId = experience.shortcutActionId,
                        shortcutFeatureId = it.first
                    )
                )
            }
        }
    }

    /**
     * Returns null if the package or action id is not found in the in-memory shortcuts, or, for
     * touch-control rows, if the button string or category cannot be parsed.
     */
    fun toShortcut(entity: AssignedShortcutEntity): Shortcut? {
        val args = inMemoryShortcutsDataSource.shortcuts.value.find {
            it.first.packageName == entity.getPackageName()
        }
        val experience = args?.first
        experience ?: return null

        // A null action model counts as having no actions, so the lookup finds nothing and null is
        // returned.
        val shortcut = args.second?.items.orEmpty().flatMap {
            it.actions
        }.find { it.shortcutActionId == entity.getLabelText() }
        shortcut ?: return null

        return when (entity) {
            is AssignedShortcutEntity.DisplayViewEntity -> DisplayViewShortcut(
                actionSource = entity.position,
                experience = experience,
                action = shortcut
            )
            is AssignedShortcutEntity.HotWordsEntity -> HotWordsShortcut(
                actionSource = HotWordsData(
                    position = entity.position,
                    action = entity.hotWord
                ),
                experience = experience,
                action = shortcut
            )
            is AssignedShortcutEntity.TouchControlEntity -> {
                // Stored as <button>-<gesture>
                val parts = entity.buttonGesture.split("-")
                // Destructuring needs at least two parts. A string without "-" throws inside
                // runCatching and yields null. Extra parts are ignored, so "a-b-c" becomes button
                // "a" and gesture "b".
                val action = runCatching {
                    val (button, gesture) = parts
                    ButtonDestinationShortcut(Destination(button, gesture))
                }.getOrNull()
                action ?: return null
                // Only the exact strings "call" and "general" are accepted. Any other value makes
                // the row unreadable, and null is returned.
                val type = when (entity.subCategory) {
                    "call" -> ShortcutType.CALL
                    "general" -> ShortcutType.GENERAL
                    else -> null
                }
                type ?: return null

                TouchControlShortcut(
                    actionSource = action,
                    type = type,
                    experience = experience,
                    action = shortcut
                )
            }
        }
    }

    /**
     * When disconnected, or when the loader returns null, an empty TouchControl is returned.
     * Callers such as mapButtonsToShortcuts and getPredefinedButtonMap then produce empty results
     * instead of failing.
     */
    suspend fun fetchButtonMap(): TouchControl {
        val isConnected = ShortcutManager.isConnected
        if (isConnected.value) {
            with(TouchControlLoader(
                ShortcutManager.getRentenia().getDevice(),
                ShortcutManager.getRentenia().productConfigRepository
            )) {
                return loadTouchControls() ?: TouchControl(emptyList(), emptyMap(), emptyMap(), emptyMap())
            }

        } else {
            return TouchControl(
                buttonTypes = emptyList(),
                defaultCommands = emptyMap(),
                availableCommands = emptyMap(),
                assignedCommands = emptyMap()
            )
        }
    }

    /**
     * The device map, or an empty map when disconnected. trigger passes it to the predefined
     * provider as hotWords.
     */
    private suspend fun fetchDeviceConfig() =
        if (ShortcutManager.isConnected.value) {
            ShortcutManager.getRentenia().useCase.repository.getDeviceMap()
        } else {
            emptyMap<Any?, Any?>()
        }

    /**
     * Loads the full button map from the device each time it is called, then keeps only the button
     * types.
     */
    suspend fun getPredefinedButtonMap() = fetchButtonMap().buttonTypes

    /**
     * Only a lookup miss is logged as an error and ends the call; nothing is thrown for it. The
     * provider is chosen by comparing its feature shortcut id with the platform part of the id,
     * and the action part goes to that provider.
     */
    suspend fun trigger(
        shortcutActionId: ShortcutActionId,
        batteryPredictor: BatteryPredictor
    ) {
        Logger.debug("Shortcuts | trigger, shortcutActionId: $shortcutActionId")
        val hotWords = fetchDeviceConfig()

        // Any non-null user id counts as signed in.
        val signedIn = AppContainer.getConfig()
            .fetchSettings()
            .run {
                userId != null
            }

        // Gathers supported experience providers, available base features and enabled audio apps.
        // Each entry is kept only if it is also a ShortcutProvider and is keyed by its own id.
        val available = ExperienceRegistry.registry.features.filterIsInstance<ExperienceProvider>()
            .mapNotNull { if (it.isSupported()) it else null }
            .mapNotNull { (it as? ShortcutProvider)?.let { app -> it.id to app } } +
            ExperienceRegistry.registry.features.filterIsInstance<BaseFeature>()
                .mapNotNull { if (it.isAvailable()) it else null }
                .mapNotNull { (it as? ShortcutProvider)?.let { app -> it.featureId to app } } + audioAppProviders()
        val enabled = ExperienceRegistry.registry.features.filterIsInstance<ExperienceProvider>()
            .mapNotNull { if (it.isInitialized) it else null }
            .mapNotNull { (it as? ShortcutProvider)?.let { app -> it.id to app } }
        // Initialized providers can appear in both lists. Duplicates are kept, and since find
        // takes the first match, they do not change the result.
        val experiences = available + enabled
        // An entry is dropped only when the config reports its feature as enabled and no user is
        // signed in. A null answer from the config keeps the entry.
        val list = experiences.filter {
            if (
                AppContainer.getConfig().isFeatureEnabled(it.first) == true
                && !signedIn
            ) {
                return@filter false
            }

            return@filter true
        }

        val predefined = predefinedShortcutsProvider.getPredefinedShortcutsProvider(
            hotWords = hotWords,
        )
        // Predefined providers come first, so they win over an experience that has the same
        // feature shortcut id.
        val result = (predefined + list).find {
            it.second.featureShortcutId == shortcutActionId.platform
        }
        if (result == null) {
            Logger.error("Shortcuts | Experience not found: ${shortcutActionId.platform} $signedIn ")
            return
        }
        Logger.debug("Shortcuts | triggered, shortcutActionId: $shortcutActionId")
        // The battery predictor is passed through unchanged to the provider's action.
        val target = result.second
        target.triggerShortcutAction(shortcutActionId.action, batteryPredictor)
    }


    /** The dispatchers the repository's helpers run on. */
    val dispatchers: CoroutineDispatchers
        get() = coroutineDispatchers

    /** What AssignmentLoader and ShortcutCombiner last published: the buttons and the shortcuts. */
    internal val shortcutsState = ShortcutsState(inMemoryShortcutsDataSource.connections)

    /** [buttons] are the in-memory data source's connections; [shortcuts] is snapshot state, as the widget's snapshotFlow (ShortcutFlowProvider) follows it. */
    internal class ShortcutsState(val buttons: MutableStateFlow<List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>>) {
        val shortcuts = mutableStateListOf<Shortcut>()
    }

    /** Makes the device-map buttons of AssignmentLoader: the predefined providers of the headset's commands. */
    internal val buttonMapper: PredefinedShortcutsProvider
        get() = predefinedShortcutsProvider

    /** The other buttons of AssignmentLoader: the bound experiences that expose shortcut actions. */
    internal val buttonSource = ButtonSource(inMemoryShortcutsDataSource)

    /** The device settings' shortcuts (one per supported setting with a shortcut provider), loaded now. */
    internal suspend fun loadSettings(): List<AvailableButton> = renteniaDataSource.collectDeviceSettings()

    /**
     * Wraps the in-memory source so that loading buttons refreshes the same shortcuts value that
     * toShortcut and the repository read.
     */
    internal class ButtonSource(private val source: InMemoryShortcutsDataSource) {
        /**
         * Each bound experience with its actions; experiences without actions are left out (as TouchControlLoader does).
         * The source's shortcuts (which the stored rows are resolved by) are first made anew from the set-up experiences
         * the ready play features of the registry that provide shortcuts and its set-up audio apps with shortcuts (as [trigger] lists them), each under its
         * feature shortcut id, the platform that [trigger] finds it by.
         */
        fun loadButtons(): List<AvailableButton> {
            // The list is built from three groups concatenated in order: initialized experience
            // features, ready base features, then enabled audio apps. Each shortcut is keyed by
            // its feature shortcut id, falling back to the feature's own id when there is none.
            source.shortcuts.value = ExperienceFeatures.getFeatures().filter { it.isInitialized }
                .mapNotNull { feature -> (feature as? ShortcutProvider)?.let { it.createShortcut(it.featureShortcutId ?: feature.id) } } +
                ExperienceRegistry.registry.features.toList().filterIsInstance<BaseFeature>().filter { it.isReady }
                    .mapNotNull { feature -> (feature as? ShortcutProvider)?.let { it.createShortcut(it.featureShortcutId ?: feature.featureId) } } +
                audioAppProviders().map { (_, provider) -> provider.createShortcut(provider.featureShortcutId) }
            // Entries whose action model is null stay in the source but are not returned as
            // buttons.
            return source.shortcuts.value.mapNotNull { (experience, model) -> model?.let { experience to it } }
        }
    }
}

/** The set-up AI audio apps of the registry whose manifests have shortcuts, each as a provider under its feature id. */
internal fun audioAppProviders() = ExperienceRegistry.registry.features.toList().filterIsInstance<Feature>().filter { it.isEnabled() }
    .mapNotNull { feature -> (feature as? ShortcutFeature)?.takeIf { it.getFeatureShortcutId().isNotEmpty() }?.let { feature.getFeatureId() to ShortcutFeatureProvider(it) } }

/** The headset's commands per destination: the device map that the predefined buttons are made from. */
internal val TouchControl.functions: Map<Destination, List<ControlAction>>
    get() = availableCommands
