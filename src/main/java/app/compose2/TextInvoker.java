/*
 * A composable restart block that calls ModifierUtils.applyText again with the text, style and
 * callbacks captured at construction. When invoked with a Composer and an Integer, it ignores the
 * integer's value and rebuilds one changed-flags word with the lowest bit set. It then forwards
 * all stored values in a fixed order and returns Unit.
 */
package app.compose2;

import app.composables.ModifierUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Shape;

public final class TextInvoker implements Function2 {

    public final Modifier modifier;
    public final String label;
    public final TextStyle textStyle;
    public final Shape shape;
    public final boolean enabled;
    public final Function2 content;
    public final Function0 interaction;
    /**
     * The only changed-flags word; each call sets its lowest bit before updateChangedFlags, so 10
     * becomes 11.
     */
    public final int flags;
    public final float elevation;
    public final float borderWidth;
    public final boolean focusable;

    public TextInvoker(Modifier modifier2, String str, TextStyle floatEquality, Shape uiHelpers, boolean enabled, float elevation, float borderWidth, boolean focusable, Function2 content, Function0 interaction, int flags) {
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
        int compositionLocalMapOf = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String str = this.label;
        Function2 contentFunction = this.content;
        Function0 interactionSupplier = this.interaction;
        // elevation and borderWidth are both floats, and enabled and focusable both booleans. A
        // swap in either pair would compile but apply the wrong setting.
        ModifierUtils.applyText(modifier, str, textStyle, shape, enabled, elevation, borderWidth, focusable, contentFunction, interactionSupplier, composer, compositionLocalMapOf);
        return Unit.INSTANCE;
    }
}
