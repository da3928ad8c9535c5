package analytics

/** The feature's pricing model as analytics reports it ("feature_purchase_type"). */
typealias FeaturePurchaseType = app.appkit2.PricingModel
