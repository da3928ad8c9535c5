/*
 * Supplies shortcut actions, icon config and an id for one of two features, chosen by the variant
 * given at construction. Variant 0 reads and triggers shortcuts through the ExperienceHolder
 * container's shortcutController, and any other variant goes through PlaybackPreferences'
 * shortcutsManager. The icon and title config is chosen once, when the object is created. The
 * action list and id are evaluated again on every access.
 */
package app.hearing.modes

import bravonix.PlaybackPreferences
import app.torrabex.BravonixThemes
import app.hearing.theme.SuperHearingThemes
import app.shortcut.ResourceId
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutProvider
import app.shortcut.StringResLabel
import com.rentenia.earbuds.R
import androidx.compose.ui.graphics.Color

/**
 * For the action list, id and trigger, 0 selects the hearing modes source and every other value
 * selects the PlaybackPreferences source; config picks the Bravonix look only for 1.
 */
class ExperienceShortcutConfig(private val variant: Int) : ShortcutProvider {

    companion object {
        const val HEARING_MODES_SHORTCUT_ID = "shortcut.superhearing"
        const val FEATURES_SHORTCUT_ID = "shortcut.bravonix"
    }

    override val shortcutActions: List<ShortcutActionModel>
        get() = when (variant) {
            // A null shortcut list becomes empty, and the actions with ids "superhearing.ancOn"
            // and "superhearing.transparencyOn" are dropped from the hearing modes list.
            0 -> (ExperienceHolder.container().shortcutController.availableShortcuts ?: emptyList())
                .filter { it.shortcutActionId !in listOf("superhearing.ancOn", "superhearing.transparencyOn") }
            else -> PlaybackPreferences.state().shortcutsManager.shortcuts ?: emptyList()
        }

    // Built once when the provider is created
    override val config: ShortcutActionConfig = when (variant) {
            // Only variant 1 gets the Bravonix icon, whose gradient colors are converted from
            // their raw theme values with toULong; every other variant gets the SuperHearing icon
            // and title.
            1 -> ShortcutActionConfig(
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
            else -> ShortcutActionConfig(
                icon = ResourceId(
                            SuperHearingThemes.drawables.shortcutIcon,
                            null, Pair(
                                SuperHearingThemes.colors.backgroundStart,
                                SuperHearingThemes.colors.backgroundEnd
                            ),
                            90
                        ),
                title = StringResLabel(R.string.shortcut_label_superhearing)
            )
        }

    override val featureShortcutId: String
        get() = when (variant) {
                0 -> HEARING_MODES_SHORTCUT_ID
                else -> FEATURES_SHORTCUT_ID
            }

    override fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutCallback) {
        when (variant) {
            0 -> ExperienceHolder.container().shortcutController.triggerShortcutAction(shortcutActionId)
            else -> {
                // A new broadcast job starts only when none exists or the previous one is no
                // longer active; while a job is still active, the request is ignored.
                PlaybackPreferences.state().shortcutsManager.broadcastJob.let {
                    if (it == null || !it.isActive) {
                        PlaybackPreferences.state().shortcutsManager.broadcastJob = PlaybackPreferences.state().shortcutsManager.startBroadcastCoroutineJob(shortcutActionId)
                    }
                }
            }
        }
    }
}
