package tests

/**
 * The hearing-test SDK's tests controller, as its holders type it; callers cast it to their
 * DefaultTestsController to reach its members.
 */
interface TestsController
