package mapper

/** Maps the hearing test's data for submission (the hearing-test view model holds one). */
class HearingTestMapper
