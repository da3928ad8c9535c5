package app.profile.personalized

/** One optional feature of the hearing profile's screens: shown when [enabled]. */
data class ProfileFeature(val enabled: Boolean)

/**
 * The optional features of the hearing profile's cards ([ProfileCardsViewModel.featureHolder]):
 * [party] is the sound sample that the sound-personalization card plays (the card hides its sample
 * player when it is off). Nothing in the tree turns it off, so it is on.
 */
data class ProfileFeatures(val party: ProfileFeature = ProfileFeature(true))
