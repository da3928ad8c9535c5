/*
 * Wraps the TestsController whose api the completion presenter submits through.
 */
package app.testcompleted

import tests.TestsController

internal class TestsControllerHolder(
    val testsController: TestsController
)
