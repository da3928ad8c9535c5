package control

/** The touch-control state a CommandController reports (buttons, default/available/assigned commands). */
typealias TouchState = TouchControl
