/*
 * Provides a static composition local. When nothing up the tree provides a value, its default
 * comes from ServiceFactory(9).
 */
package app.store3;

import app.devices.di.ServiceFactory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class StoreSpacingDefaults {
    public final static ProvidableCompositionLocal defaults;

    static {
        defaults = CompositionLocalKt.staticCompositionLocalOf(new ServiceFactory(9));
    }
}
