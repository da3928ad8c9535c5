package events

/** The hearing-test event map builder, under the name these callers import. */
typealias EventMapBuilder = app.events.EventMapBuilder

/** The entries of [first] followed by those of [second] (each a map, a pair or a map entry). */
fun mergeProperties(first: Any?, second: Any?): LinkedHashMap<String, Any?> =
    app.events.EventMapBuilder.merge(first, second)

/** [second]'s properties added to [first]'s (the tone-noise adjust step's event maps). */
fun mergePropertyMaps(first: Map<String, Any?>, second: Map<String, Any?>): Map<String, Any?> =
    mergeProperties(first, second)
