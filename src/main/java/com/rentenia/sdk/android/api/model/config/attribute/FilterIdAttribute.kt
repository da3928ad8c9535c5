package com.rentenia.sdk.android.api.model.config.attribute

/**
 * The ANC or transparency filter ids a device supports; the first one is its default.
 */
data class FilterIdAttribute(val filterIds: List<Int>) : FeatureAttribute {

    val defaultId: Int?
        get() = filterIds.firstOrNull()
}
