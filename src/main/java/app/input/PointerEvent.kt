package app.input

import app.pointer.PointerInputData

/**
 * One input event: the state of every pointer at that moment.
 */
class PointerEvent(val pointers: List<PointerInputData>)
