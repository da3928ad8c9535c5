package util

/** The SDK log (`val log by Log`, [app.store2.Log.write]) under the name the profile and test-flow screens import. */
typealias Log = app.store2.Log
