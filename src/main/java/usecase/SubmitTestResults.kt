package usecase

import tests.TestsController

/** Submits finished hearing tests through the SDK's tests [controller] (the hearing-test view model holds one). */
class SubmitTestResults(private val controller: TestsController)
