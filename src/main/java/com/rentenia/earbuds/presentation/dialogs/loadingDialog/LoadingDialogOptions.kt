/*
 * Parcelable options passed as a navigation argument; an empty subtitle or button text hides that
 * part of the card.
 */
package com.rentenia.earbuds.presentation.dialogs.loadingDialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LoadingDialogOptions(
    val title: String = "",
    val subtitle: String = "",
    val primaryButtonText: String = "",
) : Parcelable
