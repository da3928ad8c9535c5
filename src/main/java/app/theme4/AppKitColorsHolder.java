/*
 * Holds one static composition local whose default value comes from ModeStateCollectorFactory.
 */
package app.theme4;

import androidx.compose.runtime.StaticProvidableCompositionLocal;


public abstract class AppKitColorsHolder {
    public static final StaticProvidableCompositionLocal colors = new StaticProvidableCompositionLocal(new ModeStateCollectorFactory());
}
