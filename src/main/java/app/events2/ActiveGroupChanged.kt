package app.events2

/**
 * Test flow event whose status tells whether a listening group is active (GroupStatus.ACTIVE or not).
 */
data class ActiveGroupChanged(val status: Any) : TestFlowEvent()
