package app.gesture

/**
 * How a dragged item moves: SWAP only trades places with an item on the same line; INSERT moves
 * onto any item the drag state holds (see SwitchLambda kind 1).
 */
enum class MoveMode {
    SWAP,
    INSERT,
}
