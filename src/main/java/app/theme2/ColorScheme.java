/*
 * Provides the color scheme as a static Compose composition local, which falls back to what
 * SchemeBuilder(7) produces when no provider supplies one.
 */
package app.theme2;

import app.di7.SchemeBuilder;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ColorScheme {
    public static final StaticProvidableCompositionLocal scheme;

    static {
        SchemeBuilder schemeBuilder = new SchemeBuilder(7);
        scheme = new StaticProvidableCompositionLocal(schemeBuilder);
    }
}
