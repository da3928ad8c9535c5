package app.analytics2

import app.analytics.sync.AdvancedAnalyticsRepository
import android.content.Context
import android.media.AudioDeviceInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import audio.DeviceChangeCallback
import audio.OutputSink
import audio.SoundCapabilities
import audio.SurroundSettingObserver
import broadcast.BroadcastListener
import buildtype.isDevBuild
import capabilities.CapabilitiesListener
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import com.google.firebase.installations.FirebaseInstallations
import commands.AnalyticsCommand
import app.build.AppConfig
import app.coroutines.CoroutineDispatchers
import config.Environment
import app.core.PermissionHelper as ComponentFactory
import app.analytics4.CreateEventCommand
import app.analytics4.CreateProfileCommand
import app.analytics4.CreateProfileItem
import app.analytics4.EventItem
import app.analytics4.EventPayload
import events.Region
import handlers.WorkHandlerCallback
import kotlinx.coroutines.sync.Mutex
import listeners.TaskListenerAdapter
import media.PlaybackAttributes
import onboarding.OnboardingPreferences
import resources.ResourceManager
import runnables.PendingWorkRunnable
import scheduling.WorkSource
import signals.DispatchEvent
import threading.ThreadChecks
import timing.WorkCallback

/**
 * Each field's meaning depends on the constructor used. Only instances built by the first
 * constructor fit the casts in createEvent and sendPendingEvents.
 */
class AnalyticsTracker {

    val repository: Any?

    var onboardingPreferences: Any? = null

    var sendMutex: Any? = null

    var notificationsEnabled: Any? = null

    var coroutineDispatchers: Any? = null

    var resourceManager: Any? = null

    val appConfig: Any?

    var installationId: Any? = null

    var initialized = false

    var pushToken: Any? = null

    constructor(
        repository: AdvancedAnalyticsRepository,
        onboardingPreferences: OnboardingPreferences,
        coroutineDispatchers: CoroutineDispatchers,
        resourceManager: ResourceManager,
        appConfig: AppConfig,
        componentFactory: ComponentFactory,
    ) {
        this.repository = repository
        this.onboardingPreferences = onboardingPreferences
        this.coroutineDispatchers = coroutineDispatchers
        this.resourceManager = resourceManager
        this.appConfig = appConfig
        sendMutex = Mutex()
        // Two success listeners are attached to the installation id lookup. sendPendingEvents
        // sends nothing while installationId or pushToken is still null.
        val firstCallback = InstallationCallback(this, 0)
        FirebaseInstallations.getInstance().id.addOnSuccessListener(TaskListenerAdapter(firstCallback, 20))
        val secondCallback = InstallationCallback(this, 1)
        FirebaseInstallations.getInstance().id.addOnSuccessListener(TaskListenerAdapter(secondCallback, 19))
        // Read as Boolean? in createEvent, where null counts as false.
        notificationsEnabled = componentFactory.isPermissionGroupSupported(PermissionsGroup.NOTIFICATIONS)
    }

    constructor(source: WorkSource, callback: WorkCallback, handler: Handler) {
        initialized = false
        pushToken = Any()
        notificationsEnabled = PendingWorkRunnable(this, 5)
        sendMutex = WorkHandlerCallback(this, 15)
        ThreadChecks.check()
        repository = source
        resourceManager = callback
        appConfig = handler
    }

    constructor(
        context: Context,
        listener: CapabilitiesListener,
        attributes: PlaybackAttributes,
        routingDevice: AudioDeviceInfo?,
    ) {
        repository = context.applicationContext
        onboardingPreferences = listener
        sendMutex = attributes
        notificationsEnabled = routingDevice
        // Threads without a looper fall back to the main looper.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        val handler = Handler(looper, null)
        coroutineDispatchers = handler
        resourceManager = DeviceChangeCallback(this)
        appConfig = BroadcastListener(this, 5)
        val manufacturer = Build.MANUFACTURER
        // the external surround sound setting is only observed on Amazon and Xiaomi devices
        val uri: Uri? = if (manufacturer != "Amazon" && manufacturer != "Xiaomi") {
            null
        } else {
            Settings.Global.getUriFor("external_surround_sound_enabled")
        }
        // Holds the observer on the listed manufacturers, otherwise null.
        installationId = if (uri != null) {
            SurroundSettingObserver(this, handler, (repository as Context).contentResolver, uri)
        } else {
            null
        }
    }

    fun onCapabilitiesChanged(capabilities: SoundCapabilities) {
        // pushToken keeps the last capabilities seen here, so repeated equal values are ignored.
        if (initialized && capabilities != pushToken) {
            pushToken = capabilities
            val sink = (onboardingPreferences as CapabilitiesListener).sink as OutputSink
            sink.verifyThread()
            val current = sink.capabilities
            // The sink is updated only when it already has capabilities that differ. The dispatch
            // follows the assignment, so listeners read the new value.
            if (current != null && capabilities != current) {
                sink.capabilities = capabilities
                sink.eventDispatcher?.dispatch(-1, DispatchEvent(11))
            }
        }
    }

    companion object {

        @JvmStatic
        fun createEvent(
            tracker: AnalyticsTracker,
            event: EventPayload,
            installationId: String,
            region: Region?,
            pushToken: String,
        ): AnalyticsCommand? {
            val buildSettings = (tracker.appConfig as AppConfig).buildSettings
            // Staging takes precedence over a dev build. A base name "X" becomes "X Stg", "X Dev",
            // or stays "X".
            val suffix = if (buildSettings.environment == Environment.STAGING) {
                " Stg"
            } else if (isDevBuild(buildSettings)) {
                " Dev"
            } else {
                ""
            }
            val baseName = (tracker.resourceManager as ResourceManager).context.getString(2132017322)
            val appName = baseName + suffix
            return when (event) {
                is CreateProfileItem -> {
                    // With no region no profile command is built, and the caller keeps the item
                    // stored.
                    if (region == null) {
                        null
                    } else {
                        val enabled = tracker.notificationsEnabled as Boolean?
                        CreateProfileCommand(installationId, region, pushToken, enabled ?: false)
                    }
                }

                is EventItem -> {
                    val productName = event.productName
                    // Keys on the right of plus win, so these two entries replace any same-named
                    // event properties.
                    val properties = event.properties + mapOf("Push Token" to pushToken, "app-name" to appName)
                    // copy changes only properties; the other fields of the event are kept.
                    CreateEventCommand(installationId, productName, region, event.copy(properties = properties))
                }
            }
        }
    }
}
