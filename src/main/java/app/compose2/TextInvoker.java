package app.compose2;

import app.composables.ModifierUtils;
import app.composition.ComposeFlags;
import app.composition.Composer;
import app.function.BiFunction;
import app.function.Supplier;
import app.lang.Unit;
import app.modifier.Modifier2;
import app.text.FloatEquality;
import app.ui6.UiHelpers;

/**
 * Holds every argument of one applyText call so the composer can replay it later with identical
 * values.
 */
public final class TextInvoker implements BiFunction {

    public final Modifier2 modifier;
    public final String label;
    public final FloatEquality textStyle;
    public final UiHelpers shape;
    public final boolean enabled;
    public final BiFunction content;
    public final Supplier interaction;
    public final int flags;
    public final float elevation;
    public final float borderWidth;
    public final boolean focusable;

    public TextInvoker(Modifier2 modifier2, String str, FloatEquality floatEquality, UiHelpers uiHelpers, boolean enabled, float elevation, float borderWidth, boolean focusable, BiFunction content, Supplier interaction, int flags) {
        this.modifier = modifier2;
        this.label = str;
        this.textStyle = floatEquality;
        this.shape = uiHelpers;
        this.enabled = enabled;
        this.elevation = elevation;
        this.borderWidth = borderWidth;
        this.focusable = focusable;
        this.content = content;
        this.interaction = interaction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on flags before updateChangedFlags; the Integer argument is read but never
        // used.
        int compositionLocalMapOf = ComposeFlags.updateChangedFlags(this.flags | 1);
        String str = this.label;
        BiFunction contentFunction = this.content;
        Supplier interactionSupplier = this.interaction;
        ModifierUtils.applyText(modifier, str, textStyle, shape, enabled, elevation, borderWidth, focusable, contentFunction, interactionSupplier, composer, compositionLocalMapOf);
        return Unit.INSTANCE;
    }
}
