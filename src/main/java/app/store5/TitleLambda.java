/*
 * Stores the arguments of one Title or Subtitle call so the call can run again with a Composer.
 * kind 0 renders Title and kind 1 renders Subtitle. The order of the constructor's parameters
 * alone picks the kind: modifier first gives Title, text first gives Subtitle.
 */
package app.store5;

import kotlin.Unit;

public final class TitleLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public TitleLambda(String text, androidx.compose.ui.Modifier modifier, int changed) {
        kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    public TitleLambda(androidx.compose.ui.Modifier modifier, String text, int changed) {
        kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    // The Integer argument is only checked for null; its value is ignored, and the
                    // flags come from the stored changed.
                    changedValue.getClass();
                    // changed | 1 sets the lowest bit before updateChangedFlags, so a stored 4
                    // goes in as 5, while a stored 5 stays 5.
                    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    ZalmeMexComponents.Title(updatedChanged, composer, text, modifier);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changedValue.intValue();
                    ZalmeMexComponents.Subtitle(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, text, this.modifier);
                    return Unit.INSTANCE;
                }
        }
    }
}
