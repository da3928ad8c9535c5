package app.gaia

/** A gesture entry of the headset's gesture table. */
interface GestureBuffer
