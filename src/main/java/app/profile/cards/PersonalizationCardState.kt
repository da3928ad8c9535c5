package app.profile.cards

import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem

/** What the "your personalization" card shows: the personalization levels, or nothing yet. */
sealed interface PersonalizationCardState

/** No levels to show (no personalization yet, or a test type without levels). */
data object ProfileEmpty : PersonalizationCardState

/** The personalization levels of the user's profile. */
data class ShownLevelsState(val levels: List<PersonalizationLevelsItem>) : PersonalizationCardState
