/*
 * A composable restart block that calls ShortcutComposablesKt.ShortcutScreen again with the screen
 * inputs and callbacks captured at construction. On each invocation it takes the Composer from the
 * first argument and ignores the integer's value. It turns the two stored flag words into fresh
 * changed-flags words and forwards everything in a fixed order, returning Unit. Kind 0 and every
 * other kind run identical steps.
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
import app.shortcut.ShortcutCategory;
import app.bluetooth.scan.ShortcutComposablesKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DialogInvoker implements Function2 {

    /**
     * Chooses a branch in invoke; both branches currently do the same work.
     */
    public final int kind;
    public final Modifier modifier;
    public final CalibrationUiState textStyle;
    public final boolean enabled;
    public final List items;
    public final ShortcutCategory state;
    public final List rows;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function3 shape;
    public final Function1 onSelect;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    /**
     * First changed-flags word from the original call; the lowest bit is set on it before each
     * re-invocation.
     */
    public final int flags;
    /**
     * Second changed-flags word. It goes through updateChangedFlags without the lowest bit being
     * set.
     */
    public final int flags2;

    public DialogInvoker(Modifier modifier2, CalibrationUiState uiState, boolean enabled, List items, ShortcutCategory category, List rows, Function2 leading, Function2 trailing, Function3 shape, Function1 onSelect, Function0 onCancel, Function0 onConfirm, int flags, int flags2,int kind) {
        this.kind = kind;
        this.modifier = modifier2;
        this.textStyle = uiState;
        this.enabled = enabled;
        this.items = items;
        this.state = category;
        this.rows = rows;
        this.leading = leading;
        this.trailing = trailing;
        this.shape = shape;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, stored flags of 4 become 5 before updateChangedFlags, while flags2
                // below is passed in as is.
                int compositionLocalMapOf = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int compositionLocalMapOf2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
                CalibrationUiState textStyle = this.textStyle;
                Function0 supplier = this.onCancel;
                // leading and trailing share the type Function2, and onCancel and onConfirm share
                // Function0. Swapping either pair would compile but wire the wrong slot or
                // handler.
                ShortcutComposablesKt.ShortcutScreen(modifier, textStyle, enabled, items, state, rows, leading, trailing, shape, onSelect, supplier, onConfirm, composer, compositionLocalMapOf, compositionLocalMapOf2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int compositionLocalMapOf = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int compositionLocalMapOf2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
                CalibrationUiState textStyle = this.textStyle;
                Function0 supplier = this.onCancel;
                ShortcutComposablesKt.ShortcutScreen(modifier, textStyle, enabled, items, state, rows, leading, trailing, shape, onSelect, supplier, onConfirm, composer, compositionLocalMapOf, compositionLocalMapOf2);
                return Unit.INSTANCE;
            }
        }
    }
}
