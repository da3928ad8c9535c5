package pipes

/**
 * The value of kind 22 of commands.CommandSupplier. The tree creates it and reads nothing from it,
 * so it has no members.
 */
class PipeFactory
