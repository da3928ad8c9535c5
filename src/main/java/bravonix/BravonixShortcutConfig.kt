package bravonix

import app.torrabex.BravonixThemes
import app.shortcut.ResourceId
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutProvider
import app.shortcut.StringResLabel
import com.rentenia.earbuds.R
import androidx.compose.ui.graphics.Color

/**
 * The LE-audio broadcast shortcut provider: the variant-1 role of
 * app.hearing.modes.ExperienceShortcutConfig (whose variant 0 is the hearing-modes feature's), on
 * its own so that the broadcast feature does not reach the hearing-modes experience. Its actions are
 * the broadcast shortcuts manager's (last played and favourite streams); triggering one starts that
 * stream.
 */
class BravonixShortcutConfig : ShortcutProvider {

    override val shortcutActions: List<ShortcutActionModel>
        get() = PlaybackPreferences.state().shortcutsManager.shortcuts

    // Built once when the provider is created
    override val config: ShortcutActionConfig = ShortcutActionConfig(
        icon = ResourceId(
            BravonixThemes.drawables.bravonixShortcut,
            null, Pair(
                Color(BravonixThemes.colors.featuresIconBackgroundStart.toULong()),
                Color(BravonixThemes.colors.featuresIconBackgroundEnd.toULong())
            ),
            90
        ),
        title = StringResLabel(R.string.shortcut_label_bravoNix)
    )

    override val featureShortcutId: String
        get() = FEATURES_SHORTCUT_ID

    override fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutCallback) {
        val manager = PlaybackPreferences.state().shortcutsManager
        // A new broadcast starts only when there is no job or the previous one is no longer active.
        // A trigger during an active job is ignored, along with its shortcutActionId.
        val job = manager.broadcastJob
        if (job == null || !job.isActive) {
            manager.broadcastJob = manager.startBroadcastCoroutineJob(shortcutActionId)
        }
    }

    companion object {
        const val FEATURES_SHORTCUT_ID = "shortcut.bravonix"
    }
}
