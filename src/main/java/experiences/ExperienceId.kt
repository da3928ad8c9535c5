package experiences

/** An experience's id as the store tab names it: the kit's experience type (its id string). */
typealias ExperienceId = app.appkit2.ExperienceType
