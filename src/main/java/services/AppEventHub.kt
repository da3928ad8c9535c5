package services

/**
 * The value of kind 25 of commands.CommandSupplier, which CommandCatalog.auxiliaryCommand and
 * app.di11.LazyHolder.nameLazy create lazily. No caller reads a member of it.
 */
class AppEventHub
