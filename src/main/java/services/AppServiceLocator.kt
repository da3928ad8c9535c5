package services

/**
 * The value of kind 27 of commands.CommandSupplier (CommandCatalog.secondaryAuxiliaryCommand). No
 * caller reads a member of it.
 */
class AppServiceLocator
