package mapper

/** Maps the engine's runs of the hearing test (the hearing-test view model holds one). */
class TestRunMapper
