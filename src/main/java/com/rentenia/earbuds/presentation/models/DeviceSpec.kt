/*
 * Parcelable device description holding a manufacturer, a model and two version strings. Both
 * versions default to "1.0.0".
 */
package com.rentenia.earbuds.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The man default tests the literal "vendorProduction" case-sensitively for "acme" and then
 * "globex". Neither test matches, so the default is "Example Audio".
 */
@Parcelize
data class DeviceSpec(
    val man: String = if (when {
            "vendorProduction".contains(
                "acme",
                ignoreCase = false
            ) -> true

            else -> false
        }
    ) "Acme"
    else if (when {
            "vendorProduction".contains(
                "globex",
                ignoreCase = false
            ) -> true

            else -> false
        }
    ) "Globex, Inc."
    else "Example Audio",
    val model: String = "",
    val deviceVersion: String = "1.0.0",
    val cloudVersion: String = "1.0.0"
) : Parcelable
