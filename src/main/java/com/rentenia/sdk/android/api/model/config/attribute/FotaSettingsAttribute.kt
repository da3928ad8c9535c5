package com.rentenia.sdk.android.api.model.config.attribute

import com.rentenia.sdk.android.api.model.fota.FotaMode
import com.rentenia.sdk.android.api.model.fota.FotaType

/**
 * The firmware-update mode and type a device needs.
 */
data class FotaSettingsAttribute(val mode: FotaMode, val type: FotaType) : FeatureAttribute
