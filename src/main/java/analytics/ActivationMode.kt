package analytics

/** How a feature was switched (analytics "feature_activation_mode"): in the app, by a headset button or by voice. */
typealias ActivationMode = app.appkit2.PurchaseSource
