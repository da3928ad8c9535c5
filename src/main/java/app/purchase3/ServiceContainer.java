package app.purchase3;

import app.rentenia.di.ActivateSessionAction;
import app.rentenia.di.DeactivateSessionAction;
import app.rentenia.di.MimiConfig;

/**
 * The service container of the personal-sound store ({@link PurchaseStateHolder#api}, returned by
 * {@link AppRegistry#requireConfig}). Its one reader, com/rentenia/feature/peldevex/ui/PeldeVexActivity,
 * takes the session settings and actions from it: {@link #mimiConfig} (enabled once its session
 * dependencies are set), {@link #activateSession} and {@link #deactivateSession}, which add and
 * remove a requester of the processing session (app/rentenia/di/MimiSession.kt).
 */
public final class ServiceContainer {
    public final MimiConfig mimiConfig = new MimiConfig();
    public final ActivateSessionAction activateSession = new ActivateSessionAction(mimiConfig);
    public final DeactivateSessionAction deactivateSession = new DeactivateSessionAction(mimiConfig);
}
