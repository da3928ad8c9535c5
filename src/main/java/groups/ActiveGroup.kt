package groups

import app.bridge.mapping.GroupStatus

/**
 * The group statuses MappingCollector kind 27 puts in app.events2.ActiveGroupChanged. A listening
 * group is active: GroupStatus.ACTIVE, the value TransitionHandler checks for.
 */
val ActiveGroup: GroupStatus get() = GroupStatus.ACTIVE

/** No listening group is active: a status that is not a GroupStatus. */
object NoActiveGroup
