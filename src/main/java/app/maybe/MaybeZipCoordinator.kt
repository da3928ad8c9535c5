package app.maybe

import io.reactivex.rxjava3.core.MaybeObserver

/**
 * Coordinates a zip of Maybe sources: `zipper` turns the array of their values into the result
 * sent to `downstream`.
 */
class MaybeZipCoordinator(
    @JvmField val downstream: MaybeObserver<Any>?,
    @JvmField val zipper: Any?
)
