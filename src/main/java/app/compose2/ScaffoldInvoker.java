/*
 * A composable restart block that calls ShortcutComposablesKt.SearchScreen again with the search
 * screen's state and callbacks captured at construction. On each invocation it takes the Composer
 * from the first argument and ignores the integer's value. It rebuilds two changed-flags words and
 * forwards everything to SearchScreen, returning Unit. Each call therefore draws with the same
 * captured inputs.
 */
package app.compose2;

import app.dispatch.CalibrationUiState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.bluetooth.scan.ShortcutComposablesKt;
import app.shortcuts.State;
import kotlin.jvm.functions.Function1;

public final class ScaffoldInvoker implements Function2 {

    public final Modifier modifier;
    public final CalibrationUiState textStyle;
    public final boolean enabled;
    public final State state;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Function1 onTertiary;
    public final Function1 onQuaternary;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function3 shape;
    public final Function2 content;
    public final Function0 onAction;
    public final Function0 onCancel;
    public final Function0 onClose;
    /**
     * First changed-flags word from the original call; the lowest bit is set on it before each
     * re-invocation.
     */
    public final int flags;
    /**
     * Second changed-flags word; updateChangedFlags is applied to it without setting the lowest
     * bit.
     */
    public final int flags2;

    public ScaffoldInvoker(Modifier modifier2, CalibrationUiState uiState, boolean enabled, State screenState, Function1 onPrimary, Function1 onSecondary, Function1 onTertiary, Function1 onQuaternary, Function2 leading, Function2 trailing, Function3 shape, Function2 content, Function0 onAction, Function0 onCancel, Function0 onClose, int flags, int flags2) {
        this.modifier = modifier2;
        this.textStyle = uiState;
        this.enabled = enabled;
        this.state = screenState;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onQuaternary = onQuaternary;
        this.leading = leading;
        this.trailing = trailing;
        this.shape = shape;
        this.content = content;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.onClose = onClose;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, stored flags of 8 go into updateChangedFlags as 9.
        int compositionLocalMapOf = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int compositionLocalMapOf2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        CalibrationUiState textStyle = this.textStyle;
        Function0 supplier = this.onCancel;
        Function0 supplier2 = this.onClose;
        // The four Function1 and three Function0 arguments share types, so their order here must
        // match SearchScreen exactly.
        ShortcutComposablesKt.SearchScreen(modifier, textStyle, enabled, state, onPrimary, onSecondary, onTertiary, onQuaternary, leading, trailing, shape, content, onAction, supplier, supplier2, composer, compositionLocalMapOf, compositionLocalMapOf2);
        return Unit.INSTANCE;
    }
}
