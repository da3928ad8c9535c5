/*
 * Base for voice components: register adds the instance to the listeners of the shared
 * ScanConfigAccess.scanConfig holder.
 */
package app.voice4;

import config.ScanConfigHolder;

import registry.ScanConfigAccess;

public abstract class RegistrableVoiceComponent {
    public static final int $stable = 0;

    public final void register() {
        ScanConfigHolder scanConfigHolder = ScanConfigAccess.scanConfig;
        scanConfigHolder.listeners.add(this);
    }
}
