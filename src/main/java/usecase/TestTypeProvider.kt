package usecase

/** Where the hearing-test view model gets the test types it may offer. */
interface TestTypeProvider

/** The SDK's own choice of test types. */
class DefaultTestTypeProvider : TestTypeProvider
