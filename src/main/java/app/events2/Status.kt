package app.events2

/** What is known of the user's year of birth (no user, unknown, given): the status of [UserYearOfBirthChanged]. */
interface YearOfBirthStatus

/** What is known of the user's test results (none, empty, present): the status of [UserTestResultsChanged]. */
interface TestResultsStatus

/** Whether a listening group is active (GroupStatus.ACTIVE, or no active group): the status of [ActiveGroupChanged]. */
interface ActiveGroupStatus
