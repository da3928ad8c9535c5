/*
 * Immutable value holding one configuration URL, with equality and copy generated by the data
 * class.
 */
package com.rentenia.feature.voicecontrol.domain.dto

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class RegularCloudIxmeLin(
    val configurationUrl: String
)
