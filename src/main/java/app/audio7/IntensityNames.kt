package app.audio7

import tuning.PresetSelection as Intensity

/**
 * The intensity-name role of the left-out ExperienceScreens grab-bag (its shortName), as its own
 * object. The grab-bag's tuning.Intensity is the tree's [tuning.PresetSelection] (same package, the
 * same three values SOFTER, RECOMMENDED, RICHER).
 */
object IntensityNames {

    /** The short name of a fine-tuning intensity: "soft", "rec" or "rich". */
    @JvmStatic
    fun shortName(intensity: Intensity): String =
        when (intensity) {
            Intensity.SOFTER -> "soft"
            Intensity.RECOMMENDED -> "rec"
            Intensity.RICHER -> "rich"
        }
}
