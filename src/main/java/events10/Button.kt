/*
 * Holds an action with a title, an order value and an icon drawable.
 */
package events10

import android.graphics.drawable.Drawable

data class Button(
    val action: Action,
    val title: String,
    val order: Int,
    val icon: Drawable,
)
