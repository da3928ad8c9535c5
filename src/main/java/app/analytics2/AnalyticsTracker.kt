/*
 * AnalyticsTracker has three constructors that put unrelated objects into the same untyped fields,
 * and each method casts those fields to whatever one constructor stored. The first constructor
 * sets up event sending: a Mutex, the repository, preferences, and the notification permission
 * flag. It also asks FirebaseInstallations for the installation id, so sending stays idle until
 * installationId and pushToken hold strings. The second constructor stores work-scheduling
 * objects. The third tracks audio output capabilities for a routed device, and refreshCapabilities
 * and onCapabilitiesChanged depend on its field contents. upload and createEvent need an instance
 * built by the first constructor.
 */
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
import androidx.media3.exoplayer.audio.AudioCapabilities as SoundCapabilities
import audio.SurroundSettingObserver
import broadcast.BroadcastListener
import buildtype.isDevBuild
import capabilities.CapabilitiesListener
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import com.google.firebase.installations.FirebaseInstallations
import app.hearing.model.SuperhearingKey as AnalyticsCommand
import app.build.AppConfig
import app.build.CoroutineDispatchers
import app.build.Environment2 as Environment
import app.core.PermissionHelper as ComponentFactory
import app.analytics4.CreateEventCommand
import app.analytics4.CreateProfileCommand
import app.analytics4.CreateProfileItem
import app.analytics4.EventItem
import app.analytics4.EventPayload
import app.analytics4.Region2 as Region
import handlers.WorkHandlerCallback
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.Logger2
import devices.ActionLambda
import listeners.TaskListenerAdapter
import androidx.media3.common.AudioAttributes as PlaybackAttributes
import app.preferences.OnboardingPreferences
import resources.ResourceManager
import runnables.PendingWorkRunnable
import scheduling.WorkSource
import signals.DispatchEvent
import threading.ThreadChecks
import timing.WorkCallback

class AnalyticsTracker {

    /**
     * Holds the AdvancedAnalyticsRepository, a WorkSource, or the application Context, depending
     * on which constructor ran.
     */
    val repository: Any?

    var onboardingPreferences: Any? = null

    /**
     * In the first constructor this is the Mutex that serializes upload and sendPendingEvents. The
     * other constructors store a WorkHandlerCallback or the playback attributes here.
     */
    var sendMutex: Any? = null

    /**
     * The first constructor stores the Boolean from isPermissionGroupSupported, which createEvent
     * reads and treats as false when null. The other constructors store a PendingWorkRunnable or
     * the routing device.
     */
    var notificationsEnabled: Any? = null

    var coroutineDispatchers: Any? = null

    var resourceManager: Any? = null

    val appConfig: Any?

    var installationId: Any? = null

    /**
     * On the sending path this turns true after the first profile command is sent, and from then
     * on profile items are only deleted. onCapabilitiesChanged acts only while it is true.
     */
    var initialized = false

    /**
     * On the sending path this is the push token string; on the audio path it holds the last
     * capabilities accepted by onCapabilitiesChanged.
     */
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
        // Two success listeners are attached to the installation id task, with callback indexes 0
        // and 1 wrapped with adapter codes 20 and 19.
        val firstCallback = InstallationCallback(this, 0)
        FirebaseInstallations.getInstance().id.addOnSuccessListener(TaskListenerAdapter(firstCallback, 20))
        val secondCallback = InstallationCallback(this, 1)
        FirebaseInstallations.getInstance().id.addOnSuccessListener(TaskListenerAdapter(secondCallback, 19))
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
        // A thread without its own looper falls back to the main looper, so the handler always has
        // one to post on.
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
        // The field holds a SurroundSettingObserver built on the handler and content resolver, or
        // null when no settings uri was chosen above.
        installationId = if (uri != null) {
            SurroundSettingObserver(this, handler, (repository as Context).contentResolver, uri)
        } else {
            null
        }
    }

    fun onCapabilitiesChanged(capabilities: SoundCapabilities) {
        // Repeated identical capabilities are ignored because they are compared with the value
        // last stored in pushToken.
        if (initialized && capabilities != pushToken) {
            pushToken = capabilities
            val sink = (onboardingPreferences as CapabilitiesListener).sink as OutputSink
            sink.verifyThread()
            val current = sink.capabilities
            // The sink is updated and DispatchEvent(11) is sent to index -1 only when the sink
            // already has capabilities and they differ from the new ones; a sink whose
            // capabilities are null is left alone.
            if (current != null && capabilities != current) {
                sink.capabilities = capabilities
                sink.eventDispatcher?.dispatch(-1, DispatchEvent(11))
            }
        }
    }

    /**
     * Re-reads the audio capabilities of the routed device (third constructor: the context, the
     * playback attributes and the routing device it stored) and passes them to
     * [onCapabilitiesChanged].
     */
    fun refreshCapabilities() {
        onCapabilitiesChanged(
            SoundCapabilities.getCapabilities(repository as Context, sendMutex as PlaybackAttributes, notificationsEnabled as AudioDeviceInfo?),
        )
    }

    /**
     * Sends [items] (payload and row id) as commands for [productType] and deletes the rows that
     * were handled (first constructor). A payload whose command cannot be built yet (no region)
     * stays stored; with no installation id or push token nothing is sent.
     */
    suspend fun upload(productType: ActionLambda, items: List<Pair<EventPayload, Long?>>) {
        (sendMutex as Mutex).withLock {
            // withLock is inline, so these returns leave upload and release the mutex. With no ids
            // or no items, nothing is deleted.
            if (items.isEmpty()) return
            val currentInstallationId = installationId as String? ?: return
            val currentPushToken = pushToken as String? ?: return
            val sent = ArrayList<Pair<EventPayload, Long?>>()
            try {
                for (item in items) {
                    val payload = item.first
                    if (payload is CreateProfileItem) {
                        // only the first profile item is sent, later ones are just removed
                        if (initialized) {
                            sent.add(item)
                            continue
                        }
                    }
                    // A null command, meaning a profile item with no selected region, is skipped
                    // without being added to sent, so its row is kept for a later upload.
                    val command = createEvent(
                        this,
                        payload,
                        currentInstallationId,
                        (onboardingPreferences as OnboardingPreferences).getSelectedRegion(),
                        currentPushToken,
                    ) ?: continue
                    (repository as AdvancedAnalyticsRepository).handleEvent(productType, command)
                    // This is set only after handleEvent returns without throwing, so one failed
                    // profile send does not block a retry.
                    if (payload is CreateProfileItem) initialized = true
                    sent.add(item)
                }
            } catch (e: Exception) {
                // One failure stops the loop, but items already sent are still deleted below.
                Logger2.error("Error sending advanced analytics events", e)
            }
            (repository as AdvancedAnalyticsRepository).uploadItems(sent)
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
            // The suffix is chosen from the build type: staging wins over the dev check. For
            // example, a base name "X" becomes "X Stg" on staging, "X Dev" on a dev build, and
            // plain "X" otherwise.
            val buildSettings = (tracker.appConfig as AppConfig).brandBuildType
            val suffix = if (buildSettings.buildType == Environment.STAGING) {
                " Stg"
            } else if (isDevBuild(buildSettings)) {
                " Dev"
            } else {
                ""
            }
            // The base app name is read from a string resource through the ResourceManager's
            // context.
            val baseName = (tracker.resourceManager as ResourceManager).context.getString(2132017322)
            val appName = baseName + suffix
            return when (event) {
                is CreateProfileItem -> {
                    // A profile command cannot be built without a region, and returning null tells
                    // both send loops to keep the item.
                    if (region == null) {
                        null
                    } else {
                        val enabled = tracker.notificationsEnabled as Boolean?
                        CreateProfileCommand(profileId = installationId, region = region, pushToken = pushToken, pushNotificationsEnabled = enabled ?: false)
                    }
                }

                is EventItem -> {
                    val productName = event.productName
                    // Map plus lets the right side win, so existing "Push Token" or "app-name"
                    // entries are replaced. For example, {"a" to 1, "app-name" to "old"} becomes
                    // {"a" to 1, "app-name" to appName, "Push Token" to pushToken}.
                    val properties = event.eventProperties + mapOf("Push Token" to pushToken, "app-name" to appName)
                    // Event commands, unlike profile commands, are built even when region is null,
                    // and only eventProperties is replaced in the copied item.
                    CreateEventCommand(profileId = installationId, productName = productName, region = region, item = event.copy(eventProperties = properties))
                }
            }
        }
    }
}
