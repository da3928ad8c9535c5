package app.streams

/**
 * Coordinates a zip of stream sources: `zipper` turns the array of their values into the result.
 */
class ZipCoordinator(@JvmField val zipper: Any?)
