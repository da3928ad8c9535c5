package app.analytics2

import app.analytics.sync.AdvancedAnalyticsRepository
import app.analytics4.CreateEventCommand
import app.analytics4.CreateProfileCommand
import app.analytics4.CreateProfileItem
import app.analytics4.EventItem
import app.analytics4.EventPayload
import app.analytics4.Region2
import app.build.AppConfig
import app.build.CoroutineDispatchers
import app.build.Environment2
import app.core.PermissionHelper
import app.hearing.model.SuperhearingKey
import app.logging.Logger2
import app.preferences.OnboardingPreferences
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import devices.ActionLambda
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import resources.ResourceManager

/**
 * The advanced-analytics role of the R8-merged [AnalyticsTracker] (its first constructor): sends
 * the locally queued payloads (profile creation, events) through [repository] once the Firebase
 * installation id and the push token are known, and deletes the rows it handled.
 */
class AdvancedAnalyticsTracker(
    val repository: AdvancedAnalyticsRepository,
    val onboardingPreferences: OnboardingPreferences,
    val coroutineDispatchers: CoroutineDispatchers,
    val resourceManager: ResourceManager,
    val appConfig: AppConfig,
    permissionHelper: PermissionHelper,
) {

    private val sendMutex = Mutex()

    /** The Firebase installation id: the profile id of every command. Null until known. */
    @Volatile
    var installationId: String? = null

    /** The push token sent with every command. Null until known. */
    @Volatile
    var pushToken: String? = null

    /** Whether a profile item was already sent in this process (later ones are only removed). */
    var initialized = false

    /** Read as false when unknown: whether notifications apply on this API level. */
    val notificationsEnabled: Boolean? = permissionHelper.isPermissionGroupSupported(PermissionsGroup.NOTIFICATIONS)

    init {
        // Nothing is sent while installationId or pushToken is still null.
        FirebaseInstallations.getInstance().id.addOnSuccessListener { installationId = it }
        FirebaseMessaging.getInstance().token.addOnSuccessListener { pushToken = it }
    }

    /**
     * Sends [items] (payload and row id) as commands for [productType] and deletes the rows that
     * were handled. A payload whose command cannot be built yet (no region) stays stored.
     */
    suspend fun upload(productType: ActionLambda, items: List<Pair<EventPayload, Long?>>) {
        sendMutex.withLock {
            if (items.isEmpty()) return
            val currentInstallationId = installationId ?: return
            val currentPushToken = pushToken ?: return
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
                    val command = createEvent(
                        payload,
                        currentInstallationId,
                        onboardingPreferences.getSelectedRegion(),
                        currentPushToken,
                    ) ?: continue
                    repository.handleEvent(productType, command)
                    if (payload is CreateProfileItem) initialized = true
                    sent.add(item)
                }
            } catch (e: Exception) {
                // One failure stops the loop, but items already sent are still deleted below.
                Logger2.error("Error sending advanced analytics events", e)
            }
            repository.uploadItems(sent)
        }
    }

    /** The command for one payload; null for a profile while no region is selected. */
    fun createEvent(
        event: EventPayload,
        installationId: String,
        region: Region2?,
        pushToken: String,
    ): SuperhearingKey? {
        // Staging takes precedence over a dev build. A base name "X" becomes "X Stg", "X Dev",
        // or stays "X".
        val suffix = when (appConfig.brandBuildType.buildType) {
            Environment2.STAGING -> " Stg"
            Environment2.DEV -> " Dev"
            else -> ""
        }
        val appName = resourceManager.context.getString(2132017322) + suffix
        return when (event) {
            is CreateProfileItem -> {
                if (region == null) {
                    null
                } else {
                    CreateProfileCommand(
                        profileId = installationId,
                        region = region,
                        pushToken = pushToken,
                        pushNotificationsEnabled = notificationsEnabled ?: false,
                    )
                }
            }

            is EventItem -> {
                // Keys on the right of plus win, so these two entries replace any same-named
                // event properties.
                val properties = event.eventProperties + mapOf("Push Token" to pushToken, "app-name" to appName)
                CreateEventCommand(
                    profileId = installationId,
                    productName = event.productName,
                    region = region,
                    item = event.copy(eventProperties = properties),
                )
            }
        }
    }
}
