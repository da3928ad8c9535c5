/*
 * Declares a static composition local. ServiceFactory(8) supplies the fallback value that reads
 * get when no provider is present.
 */
package app.store3;

import app.devices.di.ServiceFactory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class StoreShapeDefaults {
    public final static ProvidableCompositionLocal defaults;

    static {
        defaults = CompositionLocalKt.staticCompositionLocalOf(new ServiceFactory(8));
    }
}
