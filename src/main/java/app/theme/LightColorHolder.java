package app.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class LightColorHolder {
    /**
     * Created once at class initialization with the default typography and shared by every reader.
     */
    public static final StaticProvidableCompositionLocal scheme;

    static {
        scheme = new StaticProvidableCompositionLocal(ThemeFactory.textStylesFactory);
    }
}
