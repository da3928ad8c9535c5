/*
 * Holds a Supplier that SettingsHolder.create reads each time it builds a plugin.
 */
package app.galvozo;

import di.core.Supplier;

public final class SettingsSource {

    public final Supplier source;

    public SettingsSource(Supplier source) {
        this.source = source;
    }
}
