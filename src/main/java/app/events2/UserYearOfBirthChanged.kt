package app.events2

import app.util.AppUtils

/**
 * Test flow event whose status carries an AppUtils value.
 */
data class UserYearOfBirthChanged(val status: AppUtils) : TestFlowEvent()
