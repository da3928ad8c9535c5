/*
 * Immutable value holding three paths: a wake-word model, a keyword model and a configuration,
 * with data-class equality.
 */
package com.rentenia.feature.voicecontrol.domain.dto

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class RegularExternalIxmeLin(
    val wakeWordsModelPath: String,
    val keyWordsModelPath: String,
    val configurationPath: String
)
