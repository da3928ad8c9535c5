package app.lowlatency.style;

import app.di.providers.FactoryProvider;
import app.runtime.AnnotatedStringBuilder;

/**
 * LowLatencyTheme.getColors looks the colors up through this single static key.
 */
public abstract class LowLatencyColorsLocal {
    public static final AnnotatedStringBuilder value;

    static {
        FactoryProvider provider = new FactoryProvider(15);
        value = new AnnotatedStringBuilder(provider);
    }
}
