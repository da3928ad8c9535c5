/*
 * Holds the core and UI configurations, both null until assigned from outside.
 */
package app.auth;

import app.appkit2.AppKitCoreConfig;
import app.appkit2.AppKitCoreUiConfig;

public final class ConfigHolder {
    public AppKitCoreConfig config;
    public AppKitCoreUiConfig settings;

    /**
     * Returns the core config once assigned, and throws IllegalStateException while it is still
     * null, so it must be set before the first read.
     */
    public final AppKitCoreConfig getConfig() {
        AppKitCoreConfig appKitCoreConfig = this.config;
        if (appKitCoreConfig != null) {
            return appKitCoreConfig;
        }
        throw new IllegalStateException("Config not set.");
    }
}
