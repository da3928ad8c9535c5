/*
 * Restart callback that calls CommonUtils.ColoredBox again with the captured modifier and color,
 * using the given Composer and flags derived from the captured changedFlags.
 */
package ui;

import kotlin.Unit;


import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ProgressContentLambda implements Function2 {
    public final long color;

    public final int changedFlags;

    public final Modifier painter;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changed).getClass();
        // Setting the lowest bit first means a captured 0 reaches updateChangedFlags as 1.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CommonUtils.ColoredBox(this.painter, this.color, composer, flags);
        return Unit.INSTANCE;
    }

    public ProgressContentLambda(Modifier painter, long color, int changedFlags) {
        this.painter = painter;
        this.color = color;
        this.changedFlags = changedFlags;
    }
}
