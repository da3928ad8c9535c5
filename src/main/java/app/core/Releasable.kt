package app.core

/** Marks objects that hold resources released with their owner. */
interface Releasable
