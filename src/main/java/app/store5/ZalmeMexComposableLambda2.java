/*
 * Holds every argument of one FilterSelector call and replays it when invoked with a Composer and
 * an Integer, returning Unit. The Integer is only checked for null. The two flag words passed on
 * are derived from the stored changed and changed1. The options list, filter, callbacks, colors,
 * shape and sizes go through unchanged.
 */
package app.store5;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ui2.FilterUi;

import androidx.compose.ui.graphics.Shape;

public final class ZalmeMexComposableLambda2 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final List options;
    public final boolean expanded;
    public final FilterUi filter;
    public final Function1 onOptionSelected;
    public final String label;
    /**
     * textColor, backgroundColor, selectedTextColor, selectedBackgroundColor, borderColor and
     * dividerColor are all longs, so only their position in the FilterSelector call tells them
     * apart.
     */
    public final long textColor;
    public final long backgroundColor;
    /**
     * cornerRadius and borderWidth are both floats. FilterSelector receives cornerRadius as its
     * ninth argument and borderWidth as its fifteenth, so swapping them would still compile.
     */
    public final float cornerRadius;
    public final long selectedTextColor;
    public final long selectedBackgroundColor;
    public final long borderColor;
    public final long dividerColor;
    public final Shape shape;
    public final float borderWidth;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changed;
    public final int changed1;

    public ZalmeMexComposableLambda2(androidx.compose.ui.Modifier modifier, List options, boolean expanded, FilterUi filter,
            Function1 onOptionSelected, String label, long textColor, long backgroundColor, float cornerRadius,
            long selectedTextColor, long selectedBackgroundColor, long borderColor, long dividerColor, Shape shape,
            float borderWidth, kotlin.jvm.functions.Function0 onDismiss, int changed, int changed1) {
        this.modifier = modifier;
        this.options = options;
        this.expanded = expanded;
        this.filter = filter;
        this.onOptionSelected = onOptionSelected;
        this.label = label;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.selectedTextColor = selectedTextColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.borderColor = borderColor;
        this.dividerColor = dividerColor;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed gets its lowest bit set first, so 4 becomes 5, while changed1 is passed through
        // updateChangedFlags as is.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1);
        float borderWidth = this.borderWidth;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        ZalmeMexComponents.FilterSelector(modifier, options, this.expanded, filter, onOptionSelected, label,
                textColor, backgroundColor, this.cornerRadius, selectedTextColor, selectedBackgroundColor,
                borderColor, dividerColor, shape, borderWidth, onDismiss, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
