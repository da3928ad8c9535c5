/*
 * Holds a gesture's id with its string and drawable resource ids.
 */
package control

data class Gesture(
    val id: String,
    val name: Int, // StringRes
    val icon: Int // DrawableId
)
