/*
 * Serves the shortcut for one feature through one of two inner providers, picked by which
 * constructor is used: with a feature id the data comes from that feature's audio app manifest;
 * with no arguments a fixed placeholder shortcut is served. The four ShortcutProvider members all
 * forward to that provider. The manifest-backed provider turns the manifest's icon URL, two
 * gradient colour strings and title into a ShortcutActionConfig, caching it after the first build.
 * It maps each manifest action to a ShortcutActionModel, and it hands triggers to the feature
 * itself.
 */
package app.packages

import androidx.core.graphics.toColorInt
import app.appkit2.ExperienceType
import app.packages.FeatureShortcutTint as Color2
import androidx.compose.ui.graphics.Color as color
import app.logging.Logger2
import kotlin.Pair as Pair2
import app.packages.featureActionButtonMode as ActionButtonSubCategory
import app.shortcut.AiSubCategory
import app.shortcut.ImageUrl
import app.shortcut.ResourceId
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.packages.featureShortcutAction as ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.packages.FeatureShortcutAiTriggers as ShortcutCategory
import app.packages.AudioAppShortcutSource as ShortcutProvider
import app.shortcut.ShortcutType
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import app.packages.FeatureShortcutModes as SubCategory
import app.packages.FeatureShortcutTheme as AppTheme

class FeatureShortcuts : ShortcutProvider {
    /**
     * Set once in whichever constructor runs and never reassigned, so a provider stays
     * manifest-backed or placeholder for its whole life.
     */
    private val delegate: ShortcutProvider

    constructor(featureId: String) {
        delegate = RentaNexPluginShortcuts(featureId)
    }

    constructor() {
        delegate = EmptyShortcuts()
    }

    override val featureShortcutId: String
        get() = delegate.featureShortcutId
    override val config: ShortcutActionConfig?
        get() = delegate.config
    override val shortcutActions: List<ShortcutActionModel>
        get() = delegate.shortcutActions

    override fun triggerShortcutAction(
        shortcutActionId: String,
        callback: ShortcutCallback
    ) {
        delegate.triggerShortcutAction(shortcutActionId, callback)
    }

    private inner class RentaNexPluginShortcuts constructor(
        private val featureId: String
    ) : ShortcutProvider {
        private var cachedConfig: ShortcutActionConfig? = null
        override val featureShortcutId: String
            get() = AudioAppFeature.getFeature(featureId).audioModel
                ?.audioAppManifest?.shortcuts?.id.orEmpty()

        /**
         * Declared nullable, but this getter never returns null: it returns the cached or freshly
         * built config, or throws IllegalStateException.
         */
        override val config: ShortcutActionConfig?
            get() {
                // Only a non-null config is stored in the cache, so a feature without a shortcuts
                // section is looked up again and throws again on every access.
                var result = cachedConfig
                if (result == null) {
                    val shortcutConfig =
                        AudioAppFeature.getFeature(featureId).audioModel
                            ?.audioAppManifest?.shortcuts
                    if (shortcutConfig != null) {
                        // The gradient reads indices 0 and 1, so fewer than two entries throws
                        // IndexOutOfBoundsException. Each string is parsed by toColorInt, for
                        // example "#FF0000" becomes 0xFFFF0000, and an unparseable string throws
                        // IllegalArgumentException.
                        val config = ShortcutActionConfig(
                            icon = ImageUrl(
                                url = shortcutConfig.icon.url,
                                backgroundGradient = Pair2(
                                    color(shortcutConfig.icon.backgroundGradient[0].toColorInt()),
                                    color(shortcutConfig.icon.backgroundGradient[1].toColorInt())
                                )
                            ),
                            title = StringTitle(
                                title = shortcutConfig.title
                            )
                        )
                        cachedConfig = config
                        result = config
                    } else {
                        result = null
                    }
                }
                return result
                    ?: throw IllegalStateException("Missing Shortcuts config for featureId: $featureId")
            }

        /**
         * Returns an empty list when the feature has no model, manifest, shortcuts section or
         * action list. Otherwise a new list is built and the manifest is fetched again on every
         * access.
         */
        override val shortcutActions: List<ShortcutActionModel>
            get() = AudioAppFeature.getFeature(featureId)
                .audioModel
                ?.audioAppManifest
                ?.shortcuts
                ?.actions
                ?.map { action ->
                    // Resolves the feature config first; throws if it is missing
                    config
                    // Every action gets the same displayModes, built from the feature-level
                    // categories. For example, ["hot_words", "foo"] gives [Ai, Unknown].
                    // "action_buttons" always maps to a PlayPause action button, whatever the
                    // action is.
                    ShortcutActionModel(
                        id = action.id,
                        config = ShortcutActionConfig(
                            icon = ImageUrl(
                                url = action.icon.url,
                                backgroundGradient = Pair2(
                                    color(action.icon.backgroundGradient[0].toColorInt()),
                                    color(action.icon.backgroundGradient[1].toColorInt())
                                )
                            ),
                            title = StringTitle(
                                title = action.title
                            )
                        ),
                        displayModes = AudioAppFeature.getFeature(featureId)
                            .audioModel
                            ?.audioAppManifest
                            ?.shortcuts
                            ?.categories
                            .orEmpty()
                            .map { category ->
                                when (category) {
                                    "hot_words" -> SubCategory.Ai
                                    "display_view" -> SubCategory.Display
                                    "action_buttons" -> ActionButtonSubCategory(action = ShortcutType.PlayPause)
                                    else -> SubCategory.Unknown
                                }
                            },
                        2,
                        null,
                        0
                    )
                }
                .orEmpty()

        override fun triggerShortcutAction(
            shortcutActionId: String,
            callback: ShortcutCallback
        ) {
            // Logs the action id and the experience, then leaves the actual handling and the
            // callback to the feature found by featureId.
            Logger2.instance.debug("AAK | RentaNexPluginShortcuts | triggerShortcutAction: $shortcutActionId")
            Logger2.instance.debug("Shortcuts | Open experience: ${ExperienceType(featureId)}")
            AudioAppFeature.getFeature(featureId).triggerShortcutAction(shortcutActionId, callback)
        }
    }

    private inner class EmptyShortcuts : ShortcutProvider {
        /**
         * The same string is reused as the id of the single placeholder action below.
         */
        override val featureShortcutId: String = "shortcut.empty"

        /**
         * Built once when the provider is constructed, and shared by the placeholder action.
         */
        override val config: ShortcutActionConfig = ShortcutActionConfig(
            icon = ResourceId(
                2131232169,
                Color2.Default,
                Pair2(AppTheme.palette.colors.accent, AppTheme.palette.colors.accent),
                0
            ),
            title = StringResLabel(2132019242)
        )

        /**
         * Builds a new one-element list on each access. Its display modes cover Display, PlayPause
         * and NextTrack buttons, Ai, and both Secondary and Primary AI categories.
         */
        override val shortcutActions: List<ShortcutActionModel>
            get() = listOf(
                ShortcutActionModel(
                    id = "shortcut.empty",
                    config = config,
                    displayModes = listOf(
                        SubCategory.Display,
                        ActionButtonSubCategory(ShortcutType.PlayPause),
                        ActionButtonSubCategory(ShortcutType.NextTrack),
                        SubCategory.Ai,
                        AiSubCategory(ShortcutCategory.Secondary),
                        AiSubCategory(ShortcutCategory.Primary)
                    ),
                    0,
                    null,
                    Int.MAX_VALUE
                )
            )

        override fun triggerShortcutAction(
            shortcutActionId: String,
            callback: ShortcutCallback
        ) {
            //no-op
        }
    }
}
