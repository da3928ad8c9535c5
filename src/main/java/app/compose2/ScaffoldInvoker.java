package app.compose2;

import app.dispatch.CalibrationUiState;
import app.composition.ComposeFlags;
import app.composition.Composer;
import app.function.BiFunction;
import app.function.Supplier;
import app.function.TriFunction;
import app.lang.Unit;
import app.modifier.Modifier2;
import app.profile.personalized.CurveFit;
import app.shortcuts.ShortcutScreenState;
import kotlin.jvm.functions.Function1;

/**
 * Holds every argument of one SearchScreen call so the composer can replay it later with identical
 * values.
 */
public final class ScaffoldInvoker implements BiFunction {

    public final Modifier2 modifier;
    public final CalibrationUiState textStyle;
    public final boolean enabled;
    public final ShortcutScreenState state;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Function1 onTertiary;
    public final Function1 onQuaternary;
    public final BiFunction leading;
    public final BiFunction trailing;
    public final TriFunction shape;
    public final BiFunction content;
    public final Supplier onAction;
    public final Supplier onCancel;
    public final Supplier onClose;
    public final int flags;
    public final int flags2;

    public ScaffoldInvoker(Modifier2 modifier2, CalibrationUiState uiState, boolean enabled, ShortcutScreenState screenState, Function1 onPrimary, Function1 onSecondary, Function1 onTertiary, Function1 onQuaternary, BiFunction leading, BiFunction trailing, TriFunction shape, BiFunction content, Supplier onAction, Supplier onCancel, Supplier onClose, int flags, int flags2) {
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
        // Only the first flags word gets bit 0 set; both pass through updateChangedFlags, and the
        // Integer argument is ignored.
        int compositionLocalMapOf = ComposeFlags.updateChangedFlags(this.flags | 1);
        int compositionLocalMapOf2 = ComposeFlags.updateChangedFlags(this.flags2);
        CalibrationUiState textStyle = this.textStyle;
        Supplier supplier = this.onCancel;
        Supplier supplier2 = this.onClose;
        // The four Function1 and three Supplier arguments share types, so their order here must
        // match SearchScreen exactly.
        CurveFit.SearchScreen(modifier, textStyle, enabled, state, onPrimary, onSecondary, onTertiary, onQuaternary, leading, trailing, shape, content, onAction, supplier, supplier2, composer, compositionLocalMapOf, compositionLocalMapOf2);
        return Unit.INSTANCE;
    }
}
