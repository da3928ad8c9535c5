/*
 * Replays one FilterOptionList call with a Composer. invoke casts the first argument and checks
 * the second for null without using it. It then passes the stored options, filter, selection
 * callback, spacing, colors and corner radius along with one recomputed flag word, and returns
 * Unit.
 */
package app.store5;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ui2.FilterUi;

public final class ZalmeMexItemLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final List options;
    public final FilterUi filter;
    public final Function1 onOptionSelected;
    /**
     * spacing and cornerRadius are both floats: the call passes spacing fifth and cornerRadius
     * tenth, so swapped values would still compile.
     */
    public final float spacing;
    public final long textColor;
    public final long backgroundColor;
    public final long selectedTextColor;
    public final long selectedBackgroundColor;
    public final float cornerRadius;
    public final int changed;

    /**
     * Values are stored as given; nothing is checked until FilterOptionList runs.
     */
    public ZalmeMexItemLambda(androidx.compose.ui.Modifier modifier, List options, FilterUi filter, Function1 onOptionSelected,
            float spacing, long textColor, long backgroundColor, long selectedTextColor, long selectedBackgroundColor,
            float cornerRadius, int changed) {
        this.modifier = modifier;
        this.options = options;
        this.filter = filter;
        this.onOptionSelected = onOptionSelected;
        this.spacing = spacing;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.cornerRadius = cornerRadius;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For a stored changed of 0, updateChangedFlags receives 1; for a stored 3, it receives 3.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        long selectedBackgroundColor = this.selectedBackgroundColor;
        float cornerRadius = this.cornerRadius;
        ZalmeMexComponents.FilterOptionList(modifier, options, this.filter, onOptionSelected, spacing, textColor,
                backgroundColor, selectedTextColor, selectedBackgroundColor, cornerRadius, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
