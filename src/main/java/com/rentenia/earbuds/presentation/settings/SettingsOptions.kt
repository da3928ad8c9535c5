/*
 * Parcelable carrier for the wait-for-device-connection setting, so it can travel in Bundles.
 */
package com.rentenia.earbuds.presentation.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsOptions(
    val waitForDeviceToBeConnected: Boolean,
) : Parcelable
