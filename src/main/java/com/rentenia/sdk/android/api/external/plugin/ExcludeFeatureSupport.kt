/*
 * Class annotation, kept at runtime so reflection can read it, listing FeatureType values to
 * exclude.
 */
package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.FeatureType

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFeatureSupport(
    val excludedFeatures: Array<FeatureType>,
)
