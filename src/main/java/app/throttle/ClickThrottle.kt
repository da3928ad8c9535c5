package app.throttle

/**
 * Click debounce state shared by the views it guards: a click counts only when more than
 * [interval] ms have passed since the last accepted one (see app.ui2.GuardedClickListener).
 */
class ClickThrottle(val interval: Long = 500L) {
    /** elapsedRealtime of the last accepted click; 0 before the first. */
    var lastClickTime: Long = 0L
}
