package app.util3

import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem

/** The helpers of AppHelpers.kt as one object, for callers that name them through it (the file facade AppHelpers can't be imported from Kotlin). */
object AppHelpersObject {
    fun createPersonalizationFragment(levels: List<PersonalizationLevelsItem>) =
        app.util3.createPersonalizationFragment(levels)
}
