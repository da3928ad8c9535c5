package app.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * RenteniaTheme.getBackgroundColors reads this holder and casts what it yields to ThemeColors.
 */
public abstract class BackgroundColorLocal
{
    public static final StaticProvidableCompositionLocal local = new StaticProvidableCompositionLocal(
            ThemeFactory.colorsFactory);
}
