/*
 * Restart callback that captures every argument of ScreenContents.screenContent. When invoked with
 * a Composer, it calls that function again with them, passing flags derived from the captured
 * changedFlags, and returns Unit.
 */
package ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import screens.ScreenContents;

public final class ScreenContentLambda implements Function2 {
    public final Function0 onClick;

    public final Function0 onLongClick;

    public final int width;

    public final int state;

    public final Modifier height;

    public final int padding;

    public final Function0 onValueChange;

    public final int spacing;

    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changed).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments follow screenContent's order (height, state, padding, spacing, width, then
        // the three callbacks), not the order the fields are declared in, so any change has to
        // keep the constructor and this call aligned.
        ScreenContents.screenContent(this.height, this.state, this.padding, this.spacing, this.width, this.onClick, this.onLongClick, this.onValueChange, composer, flags);
        return Unit.INSTANCE;
    }

    public ScreenContentLambda(Modifier height, int state, int padding, int spacing, int width, Function0 onClick, Function0 onLongClick, Function0 onValueChange, int changedFlags) {
        this.height = height;
        this.state = state;
        this.padding = padding;
        this.spacing = spacing;
        this.width = width;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }
}
