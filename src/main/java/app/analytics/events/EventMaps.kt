package app.analytics.events

/** Builders of the hearing-test analytics property maps (see app.events.EventMapBuilder). */
typealias EventMapBuilder = app.events.EventMapBuilder
typealias EventProperties = app.events.EventMapBuilder
