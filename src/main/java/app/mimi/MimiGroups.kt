package app.mimi

/**
 * The hearing SDK's groups controller, as its wiring builds it (app/di4 ApiClientFactory2 type 1,
 * once the group use cases and the group repository's states are ready) and hands it on
 * (app/di4 ServiceLocator type 0). No caller reads a member of it.
 */
class MimiGroups
