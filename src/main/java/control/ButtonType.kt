/*
 * Describes a control button: id, resources, one required gesture and three optional ones.
 */
package control

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ButtonType(
    val id: String,
    @StringRes val name: Int,
    @DrawableRes val icon: Int?,
    val gesture1: Gesture,
    val gesture2: Gesture?,
    val gesture3: Gesture?,
    val gesture4: Gesture?
)
