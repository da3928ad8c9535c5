/*
 * Holds a string resource, a drawable resource and an ExperienceType for one panel-control
 * experience entry.
 */
package com.rentenia.earbuds.presentation.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.appkit2.ExperienceType

data class PanelControlExperienceItem(
    @StringRes val titleRes: Int, @DrawableRes val imageRes: Int, val type: ExperienceType
)
