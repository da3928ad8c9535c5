package settings

/**
 * The store's settings as its screens hold them; the paywall screen keeps them beside its event
 * bus and reads nothing from them.
 */
class StoreSettings
