package common

/** Source of the user's active Mimi group; MappingCollector's kind-27 constructor takes it but does not read it. */
interface GroupSource
