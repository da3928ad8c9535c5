package tracking

/** The hearing-test event map builder ([app.events.EventMapBuilder]) under the name the headphone check imports. */
typealias EventMapBuilder = app.events.EventMapBuilder
