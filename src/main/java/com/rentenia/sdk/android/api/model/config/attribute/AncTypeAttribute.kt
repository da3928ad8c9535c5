package com.rentenia.sdk.android.api.model.config.attribute

/**
 * The device's ANC hardware: feed-forward only or hybrid (feed-forward and feedback).
 */
sealed class AncTypeAttribute : FeatureAttribute {

    object AncTypeFf : AncTypeAttribute() {
        override fun toString(): String = "AncTypeFf"
    }

    object AncTypeHybrid : AncTypeAttribute() {
        override fun toString(): String = "AncTypeHybrid"
    }
}
