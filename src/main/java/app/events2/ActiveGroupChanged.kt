package app.events2

import app.ui6.UiHelpers

/**
 * Test flow event whose status carries a UiHelpers value.
 */
data class ActiveGroupChanged(val status: UiHelpers) : TestFlowEvent()
