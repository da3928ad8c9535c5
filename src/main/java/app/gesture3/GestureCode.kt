package app.gesture3

/**
 * The head gestures the headset recognises.
 */
enum class GestureCode {
    NOD,
    SHAKE,
    LOOK_UP,
    LOOK_DOWN,
    ROLL_RIGHT,
    ROLL_LEFT,
    LOOK_RIGHT,
    LOOK_LEFT,
}
