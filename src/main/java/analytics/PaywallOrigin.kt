package analytics

/**
 * Where a paywall was opened from, as the purchase event reports it ("paywall_origin"). Parameter
 * strings are lowercase and hyphenated like those of app.appkit2.PricingModel.
 */
enum class PaywallOrigin(val param: String) {
    FEATURE_CROSS_SELLING("feature-cross-selling"),
    FEATURE("feature"),
    MARKETPLACE("marketplace"),
}
