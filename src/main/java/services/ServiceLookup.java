/*
 * Looks up the analytics service by class in the app container's registry.
 */
package services;

import analytics.AnalyticsService;
import app.di12.AppContainer;

public final class ServiceLookup {
    public final AnalyticsService getAnalyticsService() {
        Object service = AppContainer.current.registry().getServices().get(AnalyticsService.class);
        // A missing or wrong-typed entry gives null instead of a ClassCastException.
        if (!(service instanceof AnalyticsService)) {
            service = null;
        }
        return (AnalyticsService) service;
    }
}
