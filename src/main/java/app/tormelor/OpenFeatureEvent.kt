package app.tormelor

/** Asks to open the feature [featureId]. */
data class OpenFeatureEvent(val featureId: String) : BridaNixEvent {
    /**
     * Prints as OpenFeature(featureId=...) instead of the default data class text.
     */
    override fun toString(): String = "OpenFeature(featureId=$featureId)"
}
