package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Base of the attributes that refine a feature of a device configuration.
 */
interface FeatureAttribute
