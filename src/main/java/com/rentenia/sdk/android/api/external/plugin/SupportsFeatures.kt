package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.FeatureType

/**
 * Annotation used to determine which features are supported by the plugin.
 * @param features - List of supported features
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SupportsFeatures(vararg val features: FeatureType)
