package app.plugins

/** A step of the experience library getting ready (the voice manager re-applies its config on one). */
sealed interface ExperiencesEvent

data object ExperiencesEmpty : ExperiencesEvent

data object ExperiencesFirst : ExperiencesEvent

data object ExperiencesSecond : ExperiencesEvent

data object ExperiencesThird : ExperiencesEvent
