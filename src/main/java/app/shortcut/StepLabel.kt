package app.shortcut

/** The title of a shortcut: literal text (StringTitle) or a string resource (StringResLabel). */
sealed interface StepLabel
