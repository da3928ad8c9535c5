/*
 * Parcelable settings for BasicDialogFragment where every field has a default, and an empty
 * subtitle or secondary button text hides that element.
 */
package com.rentenia.earbuds.presentation.dialogs.basicDialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BasicDialogOptions(
    val title: String = "",
    val subtitle: String = "",
    val iconRes: Int? = null,
    val variant: Int = -1,
    val primaryButtonText: String = "",
    val secondaryButtonText: String = ""
) : Parcelable
