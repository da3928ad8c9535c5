package com.rentenia.sdk.android.api.model.config.attribute

/**
 * The absolute gain range of equalizer bands ([minValue] to [maxValue], in dB) and, when the app
 * shows another range, that scale ([scaleMinValue] to [scaleMaxValue]).
 */
data class GainRangeAttribute(
    val minValue: Float,
    val maxValue: Float,
    val scaleMinValue: Float? = null,
    val scaleMaxValue: Float? = null
) : FeatureAttribute {

    val isScaleRequired: Boolean
        get() = scaleMinValue != null && scaleMaxValue != null
}
