package app.store4

/**
 * isCalledFromBridaNix may be null; the fragment forwards null as false.
 */
data class OpenPaywallDetail(
  val bundleId: String,
  val premiumBundleId: String?,
  val freeBundleId: String?,
  val featureId: String,
  val callerFeatureId: String?,
  val isCalledFromBridaNix: Boolean?,
  val isFreeOfCharge: Boolean,
  val publisher: String?
) : PaywallAction
