/*
 * Tests or measures an ExperienceItem according to kind. Kinds 0 and 1 return a Boolean that is
 * false for the voice or touch control feature, and 2 returns true only for shortcuts. Kind 3, or
 * any other kind, returns the Int count of the source's dependencies, so callers must cast the Any
 * result.
 */
package app.experiences.integrator

import app.appkit2.FeatureId
import app.experiences3.ExperienceItem
import app.di12.KitFeature as BaseFeature
import app.experience.ExperienceProvider

class ItemPredicate(val kind: Int) : (ExperienceItem) -> Any {
    override fun invoke(item: ExperienceItem): Any = when (kind) {
        0 -> item.featureId() != FeatureId.VOICE_CONTROL.id
        1 -> item.featureId() != FeatureId.TOUCH_CONTROL.id
        2 -> item.featureId() == FeatureId.SHORTCUTS.id
        else -> {
            // Number of dependencies of the item's source
            val dependencies = when (item.kind) {
                0 -> (item.source as BaseFeature).dependencyList()
                else -> (item.source as ExperienceProvider).dependencies
            }
            dependencies.size
        }
    }

    companion object {
        @JvmField
        val NOT_VOICE_CONTROL = ItemPredicate(0)

        @JvmField
        val NOT_TOUCH_CONTROL = ItemPredicate(1)

        @JvmField
        val IS_SHORTCUT = ItemPredicate(2)

        @JvmField
        val DEPENDENCY_COUNT = ItemPredicate(3)
    }
}
