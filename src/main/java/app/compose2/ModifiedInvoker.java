/*
 * A composable restart block that calls ModifierUtils.applyModified again with the settings
 * captured at construction. When invoked with a Composer and an Integer, it ignores the integer's
 * value and rebuilds the first changed-flags word with the lowest bit set. It passes the second
 * word through unchanged, then forwards all stored values in a fixed order and returns Unit.
 */
package app.compose2;

import app.composables.ModifierUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ButtonColors;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Shape;

public final class ModifiedInvoker implements Function2 {

    public final Modifier modifier;
    public final TextStyle textStyle;
    public final ButtonColors colors;
    public final Shape shape;
    public final boolean enabled;
    public final Function0 onAction;
    public final float elevation;
    public final float borderWidth;
    public final boolean focusable;
    /**
     * First changed-flags word; each call sets its lowest bit before updateChangedFlags, so 2
     * becomes 3.
     */
    public final int flags;
    /**
     * Second flags word. Unlike the first, it is forwarded exactly as stored, without
     * updateChangedFlags.
     */
    public final int flags2;

    public ModifiedInvoker(Modifier modifier2, TextStyle floatEquality, ButtonColors stepLabel, Shape uiHelpers, boolean enabled, float elevation, float borderWidth, boolean focusable, Function0 onAction, int flags, int flags2) {
        this.modifier = modifier2;
        this.textStyle = floatEquality;
        this.colors = stepLabel;
        this.shape = uiHelpers;
        this.enabled = enabled;
        this.elevation = elevation;
        this.borderWidth = borderWidth;
        this.focusable = focusable;
        this.onAction = onAction;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int compositionLocalMapOf = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 supplier = this.onAction;
        int secondFlags = this.flags2;
        // enabled and focusable are both booleans, and elevation and borderWidth both floats,
        // sitting side by side. A swap in either pair would compile but feed the wrong setting.
        ModifierUtils.applyModified(modifier, textStyle, colors, shape, enabled, elevation, borderWidth, focusable, supplier, composer, compositionLocalMapOf, secondFlags);
        return Unit.INSTANCE;
    }
}
