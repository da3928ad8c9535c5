package app.pointer

/**
 * What is kept of a pointer that is down, for the next event: when, where on screen, and that it
 * was down.
 */
class PointerRecord(val uptime: Long, val position: Long, val down: Boolean)
