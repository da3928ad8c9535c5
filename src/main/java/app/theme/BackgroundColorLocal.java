package app.theme;

import e0.W0_2;

/**
 * RenteniaTheme.getBackgroundColors reads this holder and casts what it yields to ThemeColors.
 */
public abstract class BackgroundColorLocal
{
    public static final W0_2 local = new W0_2(
            ThemeFactory.colorsFactory);
}
