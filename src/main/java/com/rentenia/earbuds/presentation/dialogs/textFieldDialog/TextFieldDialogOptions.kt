/*
 * Parcelable options passed as a navigation argument to the text-field dialog.
 */
package com.rentenia.earbuds.presentation.dialogs.textFieldDialog

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * A null icon hides the image, iconTint is an ARGB colour, and empty subtitle or secondary text
 * hides those parts; the positive button always shows.
 */
@Parcelize
class TextFieldDialogOptions(
    val title: String = "",
    val subtitle: String = "",
    @DrawableRes val icon: Int? = null,
    @ColorInt val iconTint: Int = Color.WHITE,
    val initialTextFieldValue: String = "",
    val primaryButtonText: String = "",
    val secondaryButtonText: String = "",
) : Parcelable
