package app.shortcuts

import android.content.Context
import app.appkit2.FeatureId
import app.shortcut.StepLabel
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import app.appkit2.AnalyticsEvent
import java.util.Locale
import shortcuts.VoiceEntryPoint

/**
 * The names and events of the shortcut analytics: what the shortcut-configuration event reports
 * (shortcutSaveAndLogCoroutine: an action's shown title, a feature's type) and the event of a
 * shortcut run from the headset (ShortcutTriggerCollector).
 */
object ShortcutAnalyticsNames {

    /** The text that [title] shows (a string resource read from [context], or the literal text). */
    @JvmStatic
    fun n(context: Context, title: StepLabel): String = when (title) {
        is StringResLabel -> context.getString(title.resId)
        is StringTitle -> title.title
    }

    /**
     * The feature type of [featureId]: its FeatureId name in lower case with dashes (SPATIAL_AUDIO
     * gives "spatial-audio", SIDE_TONES "side-tones", as the features' own toggle events name
     * them); an id that no FeatureId holds is reported as it is.
     */
    @JvmStatic
    fun y(featureId: String): String {
        val feature = FeatureId.entries.firstOrNull { it.id == featureId } ?: return featureId
        return feature.name.lowercase(Locale.ROOT).replace('_', '-')
    }

    /**
     * The event of a shortcut that [entryPoint] (a hot word or an action button) ran: how it was
     * started, the action's shown title, and the category and sub-category it sits in.
     */
    @JvmStatic
    fun F(context: Context, entryPoint: VoiceEntryPoint, title: StepLabel, categoryId: String, subCategoryId: String): AnalyticsEvent =
        AnalyticsEvent(
            "shortcut_triggered",
            mapOf(
                "trigger_type" to entryPoint.analyticsValue,
                "action_title" to n(context, title),
                "category_id" to categoryId,
                "sub_category_id" to subCategoryId,
            ),
        )
}
