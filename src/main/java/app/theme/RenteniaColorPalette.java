package app.theme;

import e0.W0_2;

import y0.K_2;

/**
 * RenteniaTheme.getColors reads this holder and casts the value to RenteniaColors.
 */
public abstract class RenteniaColorPalette
{
    public static final W0_2 local;

    static
    {
        // color values are built here but not stored
        K_2.d(4294967295L);
        // These calls run once during class initialization, before local is assigned. If one
        // throws, the class fails to initialize and local is never set.
        K_2.d(4282400832L);
        K_2.d(4279477709L);
        K_2.d(4294967295L);
        K_2.d(4278190080L);
        K_2.d(4281874488L);
        K_2.d(4280098076L);
        K_2.d(4280756007L);
        K_2.d(4280756007L);
        K_2.d(4281808695L);
        K_2.d(4283124555L);
        K_2.d(4282203453L);
        K_2.d(4280756007L);
        K_2.d(4280756007L);
        K_2.d(4278190080L);
        K_2.d(4281085229L);
        K_2.d(4294967295L);
        K_2.d(4294967295L);
        K_2.d(4278190080L);
        K_2.d(4279477709L);
        K_2.d(4280955708L);
        K_2.d(4294967295L);
        K_2.d(4278190080L);
        K_2.d(4294967295L);
        K_2.d(4280955708L);
        K_2.d(4280955708L);
        K_2.d(4281521539L);
        K_2.d(4294693171L);
        K_2.d(4294919758L);
        K_2.d(4293001108L);
        K_2.d(4294758963L);
        K_2.d(4285444347L);
        K_2.d(4291558753L);
        K_2.d(4280756007L);
        K_2.d(4294967295L);
        K_2.d(4280756007L);
        K_2.d(4280756007L);
        K_2.d(4294967295L);
        K_2.d(4294967295L);
        K_2.d(4280756007L);
        K_2.d(4280756007L);
        K_2.d(4294967295L);
        K_2.d(4279900698L);
        K_2.d(4294967295L);
        K_2.d(4280098076L);
        K_2.d(4280098076L);
        K_2.d(4280098076L);
        K_2.d(4280098076L);
        K_2.d(4282861383L);
        K_2.d(4284243036L);
        K_2.d(4282203453L);
        K_2.d(4281413937L);
        K_2.d(4279966748L);
        K_2.d(4282861383L);
        K_2.d(4281940281L);
        K_2.d(4294967295L);
        K_2.d(4282400832L);
        K_2.d(4281811017L);
        K_2.d(4294967295L);
        K_2.d(4294967295L);
        K_2.d(4288782753L);
        K_2.d(4280955708L);
        K_2.d(4294967295L);
        K_2.d(4281874231L);
        K_2.d(4294967295L);
        K_2.d(4294967295L);
        K_2.d(4294889021L);
        K_2.d(4294945400L);
        // Whatever the composer returns for this holder must be a RenteniaColors, or getColors throws
        // ClassCastException.
        local = new W0_2(
                ThemeFactory.extraColorsFactory);
    }
}
