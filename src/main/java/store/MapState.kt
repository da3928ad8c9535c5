package store

/** A state held as a map of values (built unchanged from the map it is given). */
class MapState(val values: Map<Any?, Any?>)
