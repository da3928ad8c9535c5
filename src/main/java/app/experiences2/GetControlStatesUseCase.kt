/*
 * Builds the ordered list of shortcut categories to show. It returns nothing unless an experience
 * configuration can be loaded from the shared state holder, and it includes each control shortcut
 * only when its feature setting is on.
 */
package app.experiences2

import app.appkit2.FeatureId
import app.di12.AppContainer
import app.logging.Logger2
import app.shortcut.ActionButtonSubCategory
import app.shortcut.AiSubCategory
import app.shortcut.AiSubCategoryType
import app.shortcut.DisplayViewSubCategory as DisplayViewShortcut
import app.shortcut.ShortcutCategory
import app.shortcut.ShortcutType
import app.shortcut.HotWordsSubCategory as VoiceControlShortcut
import app.usecases.loadExperienceConfiguration

class GetControlStatesUseCase(
    private val experiencesChangesObserver: app.experiences.ExperienceStateHolder,
    private val provideExperiencesUseCase: ProvideExperiencesUseCase,
) {

    suspend fun getControlStates(): List<ShortcutCategory> {
        // The loaded configuration is only checked for null. When it is missing, the error is
        // logged and an empty list is returned before any feature setting is read.
        provideExperiencesUseCase.loadExperienceConfiguration { experiencesChangesObserver.cachedState }
            ?: run {
                Logger2.instance.error("No experience configuration found")
                return emptyList()
            }

        // Each flag comes from the same updateSetting call under FeatureId.SHORTCUTS, keyed by a
        // different feature id.
        val isDisplayView = AppContainer.rentaNex.updateSetting(
            FeatureId.SHORTCUTS,
            FeatureId.DISPLAY_VIEW
        )

        val isVoiceControl = AppContainer.rentaNex.updateSetting(
            FeatureId.SHORTCUTS,
            FeatureId.VOICE_CONTROL
        )
        val isTouchControl = AppContainer.rentaNex.updateSetting(
            FeatureId.SHORTCUTS,
            FeatureId.TOUCH_CONTROL
        )

        // The order is fixed: display view, voice control, the primary and then secondary action
        // buttons, and last the two AI subcategories, which are always present. For example, with
        // only touch control on, the result is PRIMARY, SECONDARY, FIRST, SECOND.
        return listOfNotNull(
            DisplayViewShortcut.takeIf { isDisplayView },
            VoiceControlShortcut.takeIf { isVoiceControl },
            ActionButtonSubCategory(
                ShortcutType.PRIMARY
            )
                .takeIf { isTouchControl },
            ActionButtonSubCategory(
                ShortcutType.SECONDARY
            )
                .takeIf { isTouchControl },
            AiSubCategory(AiSubCategoryType.FIRST),
            AiSubCategory(AiSubCategoryType.SECOND)
        )
    }
}
