/*
 * Saves a shortcut choice for one trigger and returns the screen to AudioModel. A pair whose
 * experience has the "shortcut.empty" id deletes the trigger's shortcut instead of updating it,
 * and nothing is logged. Otherwise the shortcut is updated with the experience's shortcutId and
 * the action's id. A "shortcut_configuration" analytics event is then built from the trigger kind
 * and its details and passed to AppContainer.rentaNex. Both paths clear the stored
 * selectedFeatureId and set isLoading back to false.
 */
package app.shortcuts

import android.content.Context
import app.appkit2.AnalyticsEvent
import app.appkit2.FeatureId
import app.appkit2.PermissionUnknown
import app.di12.AppContainer
import app.display.ActionSource
import app.display.DeepLinkRequest
import app.display.ExperienceSnapshot
import app.display.PositionDisplayView
import app.display.ShortcutActionId
import app.display.ShortcutAssignment
import app.shortcut.ShortcutActionModel
import app.shortcuts.ShortcutAnalyticsNames as m_2
import shortcuts.ExperienceHolder

suspend fun shortcutSaveAndLogCoroutine(
    viewModel: ShortcutViewModel,
    actionPair: Pair<ExperienceSnapshot, ShortcutActionModel>,
    shortcutType: ShortcutAssignment,
    context: Context,
) {
    // set loading true just before calling the handler
    viewModel.setState(viewModel.getState().copy(isLoading = true))
    // An experience carrying this id stands for no shortcut, so the assignment is removed rather
    // than written.
    if (actionPair.first.shortcutId == "shortcut.empty") {
        ExperienceHolder.repository
            .shortcutsModule()
            .deleteShortcutUseCase
            .value
            .deleteShortcut(shortcutType)

        // Cleared here as well because this branch returns early and never reaches the clearing at
        // the end.
        ExperienceHolder.repository
            .shortcutsModule()
            .clearSelectionUseCase
            .value
            .repository
            .store
            .selectedFeatureId = null

        viewModel.setState(viewModel.getState().copy(screenState = AudioModel, isLoading = false))
        return
    }

    ExperienceHolder.repository
        .shortcutsModule()
        .updateShortcutUseCase
        .value
        .updateShortcut(
            ShortcutActionId(
                actionPair.first.shortcutId,
                actionPair.second.shortcutActionId,
            ),
            shortcutType,
        )

    val config = AppContainer.rentaNex
    val title = actionPair.second.config.title
    // Defaults to the action's own id; only the EQ feature replaces it below.
    var actionName: String = actionPair.second.shortcutActionId
    val featureId = actionPair.first.featureId

    // for the equalizer the action id is resolved from the title
    if (featureId == FeatureId.EQ.id) {
        actionName = m_2.n(context, title)
    }

    // The when has no else branch, so these three subtypes cover every ShortcutAssignment, and a
    // new subtype would have to be handled by both whens in this function.
    val triggerType: String =
        when (shortcutType) {
            is ActionSource -> "action_button"
            is PositionDisplayView -> "display_view"
            is DeepLinkRequest -> "hot-word"
        }

    config.registerObserver(
        AnalyticsEvent(
            "shortcut_configuration",
            mapOf(
                "shortcut_type" to triggerType,
                "feature_type" to m_2.y(featureId),
                "action_id" to actionName,
                "feature_id" to featureId,
                "trigger_type" to
                    when (shortcutType) {
                        is ActionSource -> {
                            // Button and gesture names are matched upper-cased and emitted
                            // lower-cased, so left+power with click2 logs "left 2 press", while an
                            // unmatched button such as SINGLE+FOO falls through and logs
                            // "single+foo".
                            val binding = shortcutType.button.binding
                            val key =
                                when (binding.button.uppercase()) {
                                    "LEFT+POWER" -> "left"
                                    "SINGLE+WHEEL" -> "wheel press"
                                    "SINGLE+VOL_DOWN" -> "vol down"
                                    "SINGLE+VOL_UP" -> "vol up"
                                    "SINGLE+MID_BTN" -> "mid button"
                                    "RIGHT+POWER" -> "right"
                                    else -> binding.button
                                }.lowercase()
                            val gesture =
                                when (binding.gesture.uppercase()) {
                                    "CLICK" -> "1 press"
                                    "HOLD_UP" -> "1 sec hold"
                                    "CLICK2" -> "2 press"
                                    "CLICK3" -> "3 press"
                                    else -> binding.gesture
                                }.lowercase()
                            "$key $gesture"
                        }

                        is PositionDisplayView -> "index-${shortcutType.position}"
                        is DeepLinkRequest -> shortcutType.hotword.phrase
                    },
            ),
        ),
    )
    // Dispatched right after the event is registered, on the same AppContainer.rentaNex instance.
    config.dispatchEvent(PermissionUnknown.INSTANCE)

    // clear the pending selection
    ExperienceHolder.repository
        .shortcutsModule()
        .clearSelectionUseCase
        .value
        .repository
        .store
        .selectedFeatureId = null
    viewModel.setState(viewModel.getState().copy(screenState = AudioModel, isLoading = false))
}
