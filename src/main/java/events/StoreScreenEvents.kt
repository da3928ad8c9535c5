package events

/** The store's paywall screen showed (posted on the store's event bus). */
object PaywallOpened

/** A purchase unlocked the feature [featureId] (posted on the store's event bus). */
data class FeatureUnlocked(val featureId: String)
