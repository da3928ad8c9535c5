package analytics

/** The hearing-test event map builder, under the name these callers import. */
typealias EventMapBuilder = app.events.EventMapBuilder
