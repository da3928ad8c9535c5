package com.rentenia.sdk.android.api.model.config.attribute

import com.rentenia.sdk.android.api.model.ui.AssignedButtonAction

/**
 * The commands assigned to each button gesture out of the box, for devices that can't report them.
 */
data class DefaultAssignedButtonActionsAttribute(val list: List<AssignedButtonAction>) : FeatureAttribute
