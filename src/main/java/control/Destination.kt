package control

// The 'Destination' class holds references to the ids of the various elements where control actions are applied:
// the id of the button type and the id of the gesture.
data class Destination(
    val buttonTypeId: String,
    val gestureId: String
) {
    /** The button type id, under the name the shortcuts repository reads it by. */
    val button: String get() = buttonTypeId

    /** The gesture id, under the name the shortcuts repository reads it by. */
    val gesture: String get() = gestureId

    /** The side part of a "<side>+<key>" button type id (app/device5 TouchControls); other ids are their own side. */
    val side: String get() = buttonTypeId.substringBefore('+')
}
