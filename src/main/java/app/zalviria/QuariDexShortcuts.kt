/*
 * Exposes one QuariDex feature's shortcuts to a shortcut host. The shortcut config is built once
 * from the manifest's shortcut section and cached. The action list is rebuilt from saved shortcuts
 * on every read. Triggers are forwarded to the feature. Every member resolves the feature through
 * `QuariDexFeature.requireQuariDex`, so the manifest must already be loaded.
 */
package app.zalviria

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import app.appkit2.ExperienceType
import logging.Logger
import app.shortcut.ActionButtonSubCategory
import app.shortcut.ImageUrl
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.SecondaryCategory as ShortcutCategoryPause
import app.shortcut.PrimaryCategory as ShortcutCategoryPlay
import app.shortcut.ShortcutProvider
import app.shortcut.ShortcutType
import app.shortcut.StringTitle

/**
 * Serves shortcut configuration and actions for a single QuariDex feature id.
 */
internal class QuariDexShortcuts(internal val featureId: String) : ShortcutProvider {
    /**
     * This is set on the first successful build and never cleared, so later manifest reloads do
     * not change it.
     */
    private var cachedConfig: ShortcutActionConfig? = null

    /**
     * This reads gradient entries 0 and 1, so fewer than two entries throw. A null audioModel or a
     * null shortcuts section ends in IllegalStateException.
     */
    override val config: ShortcutActionConfig get() {
        return cachedConfig ?: QuariDexFeature
            .requireQuariDex(featureId)
            .audioModel
            ?.getQuariDexManifest()
            ?.shortcuts
            ?.let { shortcuts ->
                ShortcutActionConfig(
                    icon = ImageUrl(
                        shortcuts.icon.url,
                        backgroundGradient = ComposeColor(Color.parseColor(shortcuts.icon.backgroundGradient[0])) to
                            ComposeColor(Color.parseColor(shortcuts.icon.backgroundGradient[1])),
                    ),
                    title = StringTitle(shortcuts.title)
                )
            }
            ?.also { cachedConfig = it }
            ?: throw IllegalStateException(
                "unable to extract ShortcutConfig from QuariDexManifest for: $featureId"
            )
    }

    override val featureShortcutId: String get() = featureId

    /**
     * This is recomputed on every access. `audioModel!!` throws NullPointerException when the
     * feature has no audio model.
     */
    override val shortcutActions: List<ShortcutActionModel> get() =
        QuariDexFeature.requireQuariDex(featureId)
            .audioModel!!
            .observeSavedShortcutsUseCase
            .savedShortcutRepository.cache.shortcuts.value
            .map { it.toShortcut() }
            .also {
                Logger.debug("PLK | QuariDexShortcuts | retrieved shortcuts(size:${it.size}) for $featureId")
            }

    override fun triggerShortcutAction(
        shortcutActionId: String,
        callback: ShortcutCallback
    ) {
        // The experience value is used only in the log line below.
        val experience = ExperienceType(featureId)
        Logger.debug("Shortcuts | Open experience: $experience")
        Logger.debug("PLK | QuariDexShortcuts | received triggerShortcutAction($shortcutActionId) for $featureId")
        QuariDexFeature.requireQuariDex(featureId)
            .triggerShortcutAction(shortcutActionId, callback)
    }

    /**
     * Reading `config.icon` goes through the cached config getter, so it can throw as that getter
     * does. A blank playlistIconUrl keeps the feature icon. Every action gets order 0 and the same
     * three categories.
     */
    fun SavedShortcutEntity.toShortcut() =
        ShortcutActionModel(
            shortcutActionId = playlistId,
            config = ShortcutActionConfig(
                icon = config.icon,
                title = StringTitle(playlistTitle)
            ).let {
                if (playlistIconUrl.isNotBlank()) it.copy(icon = ImageUrl(playlistIconUrl)) else it
            },
            categories = listOf(
                ActionButtonSubCategory(ShortcutType.TOGGLE),
                ShortcutCategoryPlay,
                ShortcutCategoryPause
            ),
            smartChargerCaseImageIndex = 0,
            actionButtonCommand = null,
            order = 0,
        )
}
