package app.maybe

/**
 * Coordinates a combine of sources: `combiner` turns the array of their latest values into the
 * result.
 */
class CombineCoordinator(@JvmField val combiner: io.reactivex.rxjava3.functions.Function<Array<Any>, Any>)
