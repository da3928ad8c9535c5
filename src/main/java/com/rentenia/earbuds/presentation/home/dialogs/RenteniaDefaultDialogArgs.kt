/*
 * A Parcelable set of texts, flags and an optional drawable for a default dialog. Only title,
 * content and positiveButton lack defaults, and content and positiveButton may still be null.
 */
package com.rentenia.earbuds.presentation.home.dialogs

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class RenteniaDefaultDialogArgs(
    val isError: Boolean = false,
    val showLoader: Boolean = false,
    @DrawableRes
    val icon: Int? = null,
    val title: String,
    val content: String?,
    val positiveButton: String?,
    val negativeButton: String? = null,
    val type: String? = null,
) : Parcelable
