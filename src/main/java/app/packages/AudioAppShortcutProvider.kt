package app.packages

import agent.AudioAppManifestShortcuts
import agent.AudioAppManifestUiIcon
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import app.shortcut.ActionButton
import app.shortcut.ImageUrl
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCategory
import app.shortcut.ShortcutType
import app.shortcut.StringTitle

/**
 * An AI audio app's shortcuts, read from its manifest (AudioAppFeature's model): the role of
 * FeatureShortcuts' manifest-backed delegate, in the form AudioAppFeature reads it (a config that is
 * null while the manifest has no shortcuts).
 */
class AudioAppShortcutProvider(private val featureId: String) {

    private var cachedConfig: ShortcutActionConfig? = null

    private val manifestShortcuts: AudioAppManifestShortcuts?
        get() = AudioAppFeature.featureCache[featureId]?.audioModel?.audioAppManifest?.shortcuts

    /** The feature's shortcut config; built once from the manifest, null while there is none. */
    val config: ShortcutActionConfig?
        get() = cachedConfig ?: manifestShortcuts
            ?.let { ShortcutActionConfig(icon = it.icon.toImage(), title = StringTitle(it.title)) }
            ?.also { cachedConfig = it }

    /** The id of the manifest's shortcuts; empty while there are none. */
    val featureShortcutId: String get() = manifestShortcuts?.id.orEmpty()

    /** The manifest's shortcut actions, each listed under the manifest's categories. */
    val shortcutActions: List<ShortcutActionModel>
        get() {
            val shortcuts = manifestShortcuts ?: return emptyList()
            val categories = shortcuts.categories.map { category ->
                when (category) {
                    "hot_words" -> ShortcutCategory.HotWords
                    "display_view" -> ShortcutCategory.DisplayView
                    "action_buttons" -> ActionButton(ShortcutType.PlayPause)
                    else -> ShortcutCategory.Unknown
                }
            }
            return shortcuts.actions.map { action ->
                ShortcutActionModel(
                    shortcutActionId = action.id,
                    config = ShortcutActionConfig(icon = action.icon.toImage(), title = StringTitle(action.title)),
                    categories = categories,
                    smartChargerCaseImageIndex = 2,
                    actionButtonCommand = null,
                    order = 0,
                )
            }
        }

    /** The icon with its two-colour background (the manifest gives the colours as strings). */
    private fun AudioAppManifestUiIcon.toImage() = ImageUrl(
        url,
        backgroundGradient = ComposeColor(Color.parseColor(backgroundGradient[0])) to
            ComposeColor(Color.parseColor(backgroundGradient[1])),
    )
}
