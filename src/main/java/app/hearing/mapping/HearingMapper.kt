package app.hearing.mapping

/**
 * The mapper the Mimi group API client is built with (AuthUseCaseFactory: `HearingMapper()`,
 * AppRegistry(client, mapper)): the hearing-test result mapper of this package.
 */
typealias HearingMapper = TestResultMapper
