package app.purchase3;

/**
 * The service container of the personal-sound store ({@link PurchaseStateHolder#api}, returned by
 * {@link AppRegistry#requireConfig}). Its one reader, com/rentenia/feature/peldevex/ui/PeldeVexActivity,
 * takes the session settings and actions from it (mimiConfig, activateSession, deactivateSession,
 * written in app/rentenia/di/MimiSession.kt); they join this class when that file compiles (it
 * waits on the processing session of app/mimi3/activateSession).
 */
public final class ServiceContainer {
}
