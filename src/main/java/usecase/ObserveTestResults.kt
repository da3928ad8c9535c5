package usecase

import tests.TestsController

/** Follows the user's hearing-test results in the SDK's tests [controller] (the hearing-test view model holds one). */
class ObserveTestResults(private val controller: TestsController)
