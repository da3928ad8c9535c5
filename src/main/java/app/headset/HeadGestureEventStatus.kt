/*
 * Pairs a head gesture with its button action and an enabled flag.
 */
package app.headset

data class HeadGestureEventStatus(val event: HeadGestureType, val action: ButtonAction, val isEnabled: Boolean)
