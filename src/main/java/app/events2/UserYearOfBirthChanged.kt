/*
 * Test flow event carrying the user's current year of birth status.
 */
package app.events2

data class UserYearOfBirthChanged(val status: YearOfBirthStatus) : TestFlowEvent()
