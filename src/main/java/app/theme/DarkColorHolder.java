package app.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DarkColorHolder {
    /**
     * Built once when the class is initialized, with the default shapes (RenteniaShapes), and
     * shared by every reader.
     */
    public static final StaticProvidableCompositionLocal scheme;

    static {
        scheme = new StaticProvidableCompositionLocal(ThemeFactory.dimensionsFactory);
    }
}
