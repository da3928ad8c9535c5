package app.tormelor

/**
 * User clicked to purchase the feature [featureId].
 */
data class PurchaseClickEvent(val featureId: String) : BridaNixEvent {
    /**
     * Prints as PurchaseClick(featureId=...) instead of the default data class text.
     */
    override fun toString(): String = "PurchaseClick(featureId=$featureId)"
}
