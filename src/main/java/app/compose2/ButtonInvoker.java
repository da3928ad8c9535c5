/*
 * A composable restart block that calls ModifierUtils.applyButton again with the button settings
 * captured at construction. When invoked with a Composer and an Integer, it ignores the integer's
 * value and derives a changed-flags word from the stored flags. It then forwards every stored
 * value in a fixed order and returns Unit, so each call redraws with exactly the captured inputs.
 */
package app.compose2;

import androidx.compose.foundation.BorderStroke;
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

public final class ButtonInvoker implements Function2 {

    public final Modifier modifier;
    public final TextStyle textStyle;
    public final Shape shape;
    public final ButtonColors colors;
    public final BorderStroke border;
    public final boolean enabled;
    public final Function0 interaction;
    public final float elevation;
    /**
     * The changed-flags word from the first call. Each re-invocation rebuilds its flags from this
     * word, never from the integer passed to invoke.
     */
    public final int flags;
    public final float borderWidth;

    public ButtonInvoker(Modifier modifier2, TextStyle floatEquality, Shape uiHelpers, ButtonColors stepLabel, BorderStroke borderSpec, float elevation, float borderWidth, boolean enabled, Function0 interaction, int flags) {
        this.modifier = modifier2;
        this.textStyle = floatEquality;
        this.shape = uiHelpers;
        this.colors = stepLabel;
        this.border = borderSpec;
        this.elevation = elevation;
        this.borderWidth = borderWidth;
        this.enabled = enabled;
        this.interaction = interaction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the lowest bit before updateChangedFlags recomputes the word, so stored
        // flags of 6 go in as 7.
        int compositionLocalMapOf = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean isEnabled = this.enabled;
        Function0 interactionSupplier = this.interaction;
        // Elevation and borderWidth are both floats, and so are neighbouring arguments. If they
        // were swapped, the code would still compile but pass each value into the other's
        // parameter.
        ModifierUtils.applyButton(modifier, textStyle, shape, colors, border, elevation, borderWidth, isEnabled, interactionSupplier, composer, compositionLocalMapOf);
        return Unit.INSTANCE;
    }
}
