package app.feature.experience

import app.experience.ExperienceProvider
import app.shortcut2.TouchControlsExperience

/**
 * The index-selected experiences that ExperiencesInitializer and RegisterExperiencesCoroutine
 * register as `FeatureExperience(index)` (they import this function under that name), with the
 * numbering of the merged [FeatureExperience]: 0 battery prediction, 1 multipoint, 2 info support,
 * 3 case finder, 4 crusher, 5 tile, 6 touch control; any other index is smart calls. Each index is
 * its own role class.
 */
fun featureExperience(featureIndex: Int): ExperienceProvider = when (featureIndex) {
    0 -> BatteryPredictionExperience()
    1 -> MultipointExperience()
    2 -> InfoSupportExperience()
    3 -> CaseFinderExperience()
    4 -> CrusherModuleExperience()
    5 -> TileExperience()
    6 -> TouchControlsExperience()
    else -> SmartCallsExperience()
}
