package app.gesture

/**
 * Marks the objects the gesture code may look offsets up through.
 */
interface BitOffsetProvider
