/*
 * A Compose callback that calls BroadcastScreensKt.showBroadcastList again with the captured
 * items, flags, action callbacks and changed value, taking only the composer from its caller.
 */
package app.broadcast.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onAction;
    public final Function1 onChange;
    public final int changed;

    public ListContentLambda(List items, boolean enabled, boolean selected, Function0 onAction, Function1 onChange, int changed) {
        this.items = items;
        this.enabled = enabled;
        this.selected = selected;
        this.onAction = onAction;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured changed value goes through updateChangedFlags with bit 0 forced on; every
        // argument but the composer is the captured one, so showing a different list needs a new
        // lambda.
        BroadcastScreensKt.showBroadcastList(this.items, this.enabled, this.selected, this.onAction, this.onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
