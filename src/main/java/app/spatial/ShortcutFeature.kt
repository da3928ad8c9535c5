/*
 * Turns one integer variant into everything a shortcut host needs for one feature: its id, display
 * config, categories and action list, each picked by a when on variant. triggerShortcutAction then
 * sends an action id to that feature's controller. The category list is built once at construction
 * and shared by every action model. shortcutActions is a getter, so the low latency list is
 * rebuilt on each read and follows the current permanent-mode setting. Triggering an action
 * launches the controller call in that controller's lazyScope and returns without waiting for it.
 */
package app.spatial

import app.experience3.ExperienceRepository
import app.flows.ExperienceStore
import app.logging.Logger
import app.lowlatency.style.LowLatencyTheme
import app.shortcut.ActionButtonSubCategory
import app.shortcut.AiSubCategory
import app.shortcut.AiSubCategoryHolder
import app.shortcut.PrimaryCategory
import app.shortcut.ResourceId
import app.shortcut.SecondaryCategory
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutCategory
import app.shortcut.ShortcutProvider
import app.shortcut.ShortcutType
import app.shortcut.StringResLabel
import app.theme.AppTheme
import app.theme.remoteselfie.RemoteSelfieTheme
import control.ControlAction
import experience2.ExperienceSession
import quaroren.theme.QuaroRenTheme
import kotlinx.coroutines.launch
import spatialaudio.SpatialTheme
import spotify.SpotifyConnector
import obletix.ObleTixDefaults

/**
 * Shortcut provider for a single feature, chosen by [variant]:
 * 0 spatial audio, 1 Spotify, 2 remote selfie, 3 low latency, 4 fast mute.
 */
internal class ShortcutFeature(private val variant: Int) : ShortcutProvider {

    /** Categories handed to every shortcut action of this feature. */
    val availableConditions: List<ShortcutCategory> = when (variant) {
        // Variants 1 and 2 get identical lists: primary, a button action subcategory, secondary
        // and the AI subcategory.
        1 -> listOf(
            PrimaryCategory,
            ActionButtonSubCategory(ShortcutType.BUTTON),
            SecondaryCategory,
            AiSubCategory(AiSubCategoryHolder.AI)
        )

        2 -> listOf(
            PrimaryCategory,
            ActionButtonSubCategory(ShortcutType.BUTTON),
            SecondaryCategory,
            AiSubCategory(AiSubCategoryHolder.AI)
        )

        // Low latency keeps the button subcategory but has no AI subcategory.
        3 -> listOf(
            PrimaryCategory,
            ActionButtonSubCategory(ShortcutType.BUTTON),
            SecondaryCategory
        )

        // Fast mute is the only variant whose action subcategory is a toggle rather than a button.
        // Variant 0 and any unlisted value fall to the list below, which has no PrimaryCategory.
        4 -> listOf(
            PrimaryCategory,
            ActionButtonSubCategory(ShortcutType.TOGGLE),
            SecondaryCategory
        )

        else -> listOf(
            ActionButtonSubCategory(ShortcutType.BUTTON),
            SecondaryCategory
        )
    }

    /** Identifier of this feature's shortcut. */
    override val featureShortcutId: String = when (variant) {
        // Variant 0 and any value outside 1..4 both yield the spatial audio id.
        0 -> "shortcut.spatial.audio"
        1 -> "shortcut.spotify"
        2 -> "shortcut.remote.selfie"
        3 -> "shortcut.low.latency"
        4 -> "shortcut.fast.mute"
        else -> "shortcut.spatial.audio"
    }

    /** Represents the configuration required to display the feature's shortcut. */
    override val config: ShortcutActionConfig = when (variant) {
        // Each branch pairs a theme's shortcut icon with that theme's primary and secondary
        // colours, passes 90 as the last icon argument, and uses a string resource title. Spotify
        // takes its drawables and colours from ObleTixDefaults. Variant 0 and unknown values use
        // the spatial theme.
        1 -> ShortcutActionConfig(
            icon = ResourceId(
                ObleTixDefaults.drawables.shortcutIcon,
                null,
                Pair(ObleTixDefaults.colors.primary, ObleTixDefaults.colors.secondary),
                90
            ),
            title = StringResLabel(2132019343)
        )

        2 -> ShortcutActionConfig(
            icon = ResourceId(
                RemoteSelfieTheme.drawables.shortcutIcon,
                null,
                Pair(RemoteSelfieTheme.colors.primary, RemoteSelfieTheme.colors.secondary),
                90
            ),
            title = StringResLabel(2132019062)
        )

        3 -> ShortcutActionConfig(
            icon = ResourceId(
                LowLatencyTheme.drawables.shortcutIcon,
                null,
                Pair(LowLatencyTheme.colors.primary, LowLatencyTheme.colors.secondary),
                90
            ),
            title = StringResLabel(2132018061)
        )

        4 -> ShortcutActionConfig(
            icon = ResourceId(
                QuaroRenTheme.drawables.shortcutIcon,
                null,
                Pair(QuaroRenTheme.colors.primary, QuaroRenTheme.colors.secondary),
                90
            ),
            title = StringResLabel(2132019190)
        )

        else -> ShortcutActionConfig(
            icon = ResourceId(
                SpatialTheme.drawables.shortcutIcon,
                null,
                Pair(SpatialTheme.colors.primary, SpatialTheme.colors.secondary),
                90
            ),
            title = StringResLabel(2132019319)
        )
    }

    /** Represents the shortcut actions available for this feature; rebuilt on every access. */
    override val shortcutActions: List<ShortcutActionModel>
        get() = when (variant) {
            // Every action takes this feature's shared category list. Most action icons pass null
            // colours and 0 as the last argument; the fast mute icon instead passes the app accent
            // colour twice. The positional number after categories differs per feature (20, 8, 9,
            // 9, 14) and is passed on as given.
            0 -> listOf(
                ShortcutActionModel(
                    shortcutActionId = "spatialAudio.toggle",
                    config = ShortcutActionConfig(
                        icon = ResourceId(SpatialTheme.drawables.toggleIcon, null, null, 0),
                        title = StringResLabel(2132019208)
                    ),
                    categories = availableConditions,
                    20,
                    actionButtonCommand = ControlAction.SPATIAL_TOGGLE,
                    0
                )
            )

            // Carries ControlAction.SPOTIFY as its button command; triggering it through
            // triggerShortcutAction launches connect on the Spotify controller.
            1 -> listOf(
                ShortcutActionModel(
                    shortcutActionId = "spotify.toggle",
                    config = ShortcutActionConfig(
                        icon = ResourceId(ObleTixDefaults.drawables.toggleIcon, null, null, 0),
                        title = StringResLabel(2132019336)
                    ),
                    categories = availableConditions,
                    8,
                    actionButtonCommand = ControlAction.SPOTIFY,
                    0
                )
            )

            // Carries ControlAction.TAKE_PHOTO, and triggering it launches takePhoto on the remote
            // selfie controller.
            2 -> listOf(
                ShortcutActionModel(
                    shortcutActionId = "remoteSelfie.toggle",
                    config = ShortcutActionConfig(
                        icon = ResourceId(RemoteSelfieTheme.drawables.captureIcon, null, null, 0),
                        title = StringResLabel(2132019203)
                    ),
                    categories = availableConditions,
                    8,
                    actionButtonCommand = ControlAction.TAKE_PHOTO,
                    0
                )
            )

            // Built as a mutable list because its length depends on a runtime setting: one action
            // when permanent mode is unavailable, three when it is.
            3 -> {
                val actions = mutableListOf<ShortcutActionModel>()
                // Read on every access of shortcutActions, so callers see the setting as it is at
                // that moment rather than at construction.
                val permanentAvailable = ExperienceStore.lock.lowLatencySettings().isPermanentModeAvailable()
                // The single-off action is always present. All three low latency actions pass null
                // as their action button command, unlike the other features.
                actions.add(
                    ShortcutActionModel(
                        shortcutActionId = "lowLatency.toggleSingleOff",
                        config = ShortcutActionConfig(
                            icon = ResourceId(LowLatencyTheme.drawables.singleOffIcon, null, null, 0),
                            title = StringResLabel(2132019194)
                        ),
                        categories = availableConditions,
                        9,
                        actionButtonCommand = null,
                        0
                    )
                )

                // Example: with permanent mode available, the order is single-off,
                // single-permanent, permanent-off. Without it, the list holds single-off alone.
                if (permanentAvailable) {
                    actions.add(
                        ShortcutActionModel(
                            shortcutActionId = "lowLatency.toggleSinglePermanent",
                            config = ShortcutActionConfig(
                                icon = ResourceId(LowLatencyTheme.drawables.singlePermanentIcon, null, null, 0),
                                title = StringResLabel(2132019196)
                            ),
                            categories = availableConditions,
                            9,
                            actionButtonCommand = null,
                            0
                        )
                    )

                    actions.add(
                        ShortcutActionModel(
                            shortcutActionId = "lowLatency.togglePermanentOff",
                            config = ShortcutActionConfig(
                                icon = ResourceId(LowLatencyTheme.drawables.permanentOffIcon, null, null, 0),
                                title = StringResLabel(2132019195)
                            ),
                            categories = availableConditions,
                            9,
                            actionButtonCommand = null,
                            0
                        )
                    )
                }
                // The mutable list is returned as a read-only List, and each read builds a fresh
                // one.
                actions
            }

            else -> listOf(
                ShortcutActionModel(
                    shortcutActionId = "quaroren.toggle",
                    config = ShortcutActionConfig(
                        icon = ResourceId(
                            QuaroRenTheme.drawables.toggleIcon,
                            null,
                            Pair(AppTheme.instance.colors.accent, AppTheme.instance.colors.accent),
                            0
                        ),
                        title = StringResLabel(2132019189)
                    ),
                    categories = availableConditions,
                    14,
                    actionButtonCommand = ControlAction.FAST_MUTE,
                    0
                )
            )
        }

    /**
     * Dispatches first on variant, then on action id. An id that belongs to another feature, or is
     * unknown, matches no inner branch and does nothing beyond the debug log. Each matching id
     * reads the controller's lazyScope.value and launches the work there, so this method does not
     * wait for the controller call to finish.
     */
    override fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutCallback) {
        when (variant) {
            0 -> {
                // Logged before the id check, so every call leaves a log line, including calls
                // with an unknown id.
                Logger.instance.debug("Shortcut | SpatialAudio | triggerShortcutAction: $shortcutActionId")
                when (shortcutActionId) {
                    "spatialAudio.toggle" -> {
                        // The controller is fetched once to reach its scope and again inside the
                        // coroutine, where toggle runs.
                        SpatialAudioHolder.lock.spatialAudioController().lazyScope.value.launch {
                            SpatialAudioHolder.lock.spatialAudioController().toggle()
                        }
                    }
                }
            }

            1 -> {
                Logger.instance.debug("Shortcut | ObleTix | triggerShortcutAction: $shortcutActionId")
                when (shortcutActionId) {
                    "spotify.toggle" -> {
                        // The controller is held in a local, so the same instance provides the
                        // scope and runs connect.
                        val spotify = SpotifyConnector.lock.spotifyController()
                        spotify.lazyScope.value.launch { spotify.connect() }
                    }
                }
            }

            2 -> {
                Logger.instance.debug("Shortcut | RemoteSelfie | triggerShortcutAction: $shortcutActionId")
                when (shortcutActionId) {
                    "remoteSelfie.toggle" -> {
                        // The remote selfie controller comes from ExperienceRepository, unlike the
                        // low latency controller, which comes from ExperienceStore.
                        val remoteSelfie = ExperienceRepository.lock.remoteSelfieController()
                        remoteSelfie.lazyScope.value.launch { remoteSelfie.takePhoto() }
                    }
                }
            }

            3 -> {
                Logger.instance.debug("Shortcut | Low Latency | triggerShortcutAction: $shortcutActionId")
                // Each of the three ids maps to its own controller call and matches an id built in
                // shortcutActions. There, the permanent pair is only offered when permanent mode
                // is available; this dispatch itself does not check that setting.
                when (shortcutActionId) {
                    "lowLatency.toggleSingleOff" -> {
                        val lowLatency = ExperienceStore.lock.lowLatencyController()
                        lowLatency.lazyScope.value.launch { lowLatency.selectSingleLatencyOption() }
                    }

                    "lowLatency.toggleSinglePermanent" -> {
                        val lowLatency = ExperienceStore.lock.lowLatencyController()
                        lowLatency.lazyScope.value.launch { lowLatency.activateSinglePermanent() }
                    }

                    "lowLatency.togglePermanentOff" -> {
                        val lowLatency = ExperienceStore.lock.lowLatencyController()
                        lowLatency.lazyScope.value.launch { lowLatency.deactivatePermanent() }
                    }
                }
            }

            else -> {
                Logger.instance.debug("Shortcut | QuaroRen | triggerShortcutAction: $shortcutActionId")
                when (shortcutActionId) {
                    "quaroren.toggle" -> {
                        // Variant 4 and any other variant not handled above reach this branch.
                        // This matches the fast mute action that the else branch of
                        // shortcutActions builds for the same variants.
                        val quaroRen = ExperienceSession.lock.quaroRenController()
                        quaroRen.lazyScope.value.launch { quaroRen.toggle() }
                    }
                }
            }
        }
    }
}
