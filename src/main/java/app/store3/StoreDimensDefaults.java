/*
 * Exposes a static composition local. When no provider up the tree supplies a value,
 * ServiceFactory(7) gives the default.
 */
package app.store3;

import app.devices.di.ServiceFactory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class StoreDimensDefaults {
    public final static ProvidableCompositionLocal defaults;

    static {
        defaults = CompositionLocalKt.staticCompositionLocalOf(new ServiceFactory(7));
    }
}
