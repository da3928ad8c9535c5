package app.session

/**
 * The hearing SDK's session store, as the SDK's locator hands it on (app/di4 ServiceLocator
 * type 3). No caller reads a member of it.
 */
class SessionStore
