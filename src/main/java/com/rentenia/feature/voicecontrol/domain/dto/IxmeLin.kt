package com.rentenia.feature.voicecontrol.domain.dto

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Base of the voice agents (cloud or external); its subclasses live in other packages.
 */
@Keep
@StabilityInferred(parameters = 1)
abstract class IxmeLin
