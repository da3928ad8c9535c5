package app.events2

import app.ui6.UiHelpers

/**
 * The start state of the flow
 *
 * @property hasYearOfBirthStatus status for providing year of birth
 * @property hasTestResultsStatus status for providing test results
 * @property hasActiveGroupStatus status of the active group
 */
data class Start(
    val hasYearOfBirthStatus: YearOfBirthStatus?,
    val hasTestResultsStatus: TestResultsStatus?,
    val hasActiveGroupStatus: UiHelpers?,
) : State()
