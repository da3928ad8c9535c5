package app.placeholder

/** The experiences placeholder of the kit container (UseCaseFactory id 2); it takes no arguments. */
class ExperiencesPlaceholder
