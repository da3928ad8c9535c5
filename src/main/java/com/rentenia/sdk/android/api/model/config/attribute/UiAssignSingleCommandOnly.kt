package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Each button gesture takes one command only.
 */
object UiAssignSingleCommandOnly : FeatureAttribute {
    override fun toString(): String = "UiAssignSingleCommandOnly"
}
