package app.appkit.state

/**
 * Whether an experience's state (app.di12.KitFeature.state: enabled by the kit) is enabled; the
 * bind step (BindExperienceLibraryCallback) reads it for the voice control experience.
 */
fun isEnabled(state: Boolean): Boolean = state
