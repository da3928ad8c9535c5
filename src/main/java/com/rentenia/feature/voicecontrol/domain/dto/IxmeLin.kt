package com.rentenia.feature.voicecontrol.domain.dto

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Sealed, so every subclass must be in this package and module.
 */
@Keep
@StabilityInferred(parameters = 1)
sealed class IxmeLin
