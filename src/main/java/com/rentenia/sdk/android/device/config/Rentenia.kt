package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.Manufacturer

val RENTENIA = Manufacturer(
    listOf("")
)

val HP_POLY = Manufacturer(
    listOf("Sample Headsets")
)
