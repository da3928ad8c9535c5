package app.bridge.mapping

import app.events2.TestResultsStatus

/** Test-results status of a user with no results at all (StreamMapper kind 1, from [none]). */
class MgrListenerAdapter private constructor() : TestResultsStatus {
    companion object {
        @JvmField
        val instance = MgrListenerAdapter()
    }
}

/** Test-results status of results without an MT or PTT test (StreamMapper kind 1, from [empty]). */
class RentaNexViewModel private constructor() : TestResultsStatus {
    companion object {
        @JvmField
        val instance = RentaNexViewModel()
    }
}

/** Test-results status of results of at least one test (StreamMapper kind 1, from a [TestIdentity]). */
class SheetViewModel private constructor() : TestResultsStatus {
    companion object {
        @JvmField
        val instance = SheetViewModel()
    }
}

/** The name TransitionHandler checks the results-present status under. */
typealias TestStatus = SheetViewModel
