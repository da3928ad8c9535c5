/*
 * Declares a static composition local whose default value comes from
 * ThemeFactory.extraColorsFactory. That default is used when no value is provided above the
 * composable that reads it. The static initializer first evaluates a long run of ColorKt.Color
 * calls on packed color constants and only then creates the local.
 */
package app.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import androidx.compose.ui.graphics.ColorKt;

/**
 * RenteniaTheme.getColors reads this holder and casts the value to RenteniaColors.
 */
public abstract class RenteniaColorPalette
{
    /**
     * Compose does not track readers of a static local one by one. Providing a different value
     * recomposes the whole provided subtree, so this suits values that rarely change.
     */
    public static final StaticProvidableCompositionLocal local;

    /**
     * Runs once, when the class is first initialized, such as on the first read of local. The
     * Color calls and the creation of local happen in that order.
     */
    static
    {
        // color values are built here but not stored
        ColorKt.Color(4294967295L);
        // Each result is discarded, so the value of local depends only on
        // ThemeFactory.extraColorsFactory and not on these constants. Editing a constant here
        // changes no color the app reads through local.
        ColorKt.Color(4282400832L);
        ColorKt.Color(4279477709L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4281874488L);
        ColorKt.Color(4280098076L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4281808695L);
        ColorKt.Color(4283124555L);
        ColorKt.Color(4282203453L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4281085229L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4279477709L);
        ColorKt.Color(4280955708L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4280955708L);
        ColorKt.Color(4280955708L);
        ColorKt.Color(4281521539L);
        ColorKt.Color(4294693171L);
        ColorKt.Color(4294919758L);
        ColorKt.Color(4293001108L);
        ColorKt.Color(4294758963L);
        ColorKt.Color(4285444347L);
        ColorKt.Color(4291558753L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4280756007L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4279900698L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4280098076L);
        ColorKt.Color(4280098076L);
        ColorKt.Color(4280098076L);
        ColorKt.Color(4280098076L);
        ColorKt.Color(4282861383L);
        ColorKt.Color(4284243036L);
        ColorKt.Color(4282203453L);
        ColorKt.Color(4281413937L);
        ColorKt.Color(4279966748L);
        ColorKt.Color(4282861383L);
        ColorKt.Color(4281940281L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4282400832L);
        ColorKt.Color(4281811017L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4288782753L);
        ColorKt.Color(4280955708L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4281874231L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294889021L);
        ColorKt.Color(4294945400L);
        // Whatever the composer returns for this holder must be a RenteniaColors, or getColors throws
        // ClassCastException.
        local = new StaticProvidableCompositionLocal(
                ThemeFactory.extraColorsFactory);
    }
}
