package app.appkit2

/** What changed a feature (analytics "feature_activation_mode"), e.g. VOICE_CONTROL. */
typealias FeatureChangeSource = analytics.ActivationMode
