// Stand-in for the hearing-test SDK's test paradigm enum (io.mimi.sdk.core.model.config),
// not in the tree and not served by a registry; values taken from the app's callers.
package io.mimi.sdk.core.model.config

enum class TestParadigm {
    NONE,
    MT,
    PTT,
}
