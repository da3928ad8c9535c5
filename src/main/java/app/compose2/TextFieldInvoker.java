/*
 * A composable restart block that calls ExperienceEditorScreen.ExperienceEditor again with the
 * editor inputs and callbacks captured at construction. When invoked with a Composer and an
 * Integer, it ignores the integer's value and derives two changed-flags words from the stored
 * ones. It then forwards every stored value in a fixed order and returns Unit, so the editor
 * redraws with exactly the captured state.
 */
package app.compose2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.display.ShortcutAssignment;
import app.audio7.ExperienceEditorScreen;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class TextFieldInvoker implements Function2 {

    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final ShortcutAssignment state;
    public final ScrollState typography;
    public final boolean selected;
    public final List options;
    public final Pair value;
    public final String placeholder;
    public final Function1 onChange;
    public final Function1 onFocus;
    public final Function1 onDone;
    public final Function0 leading;
    public final Function0 trailing;
    public final Function2 content;
    /**
     * First changed-flags word; its lowest bit is set before updateChangedFlags on each call, so 0
     * becomes 1.
     */
    public final int flags;
    /**
     * Second changed-flags word, passed through updateChangedFlags with no bit added.
     */
    public final int flags2;

    public TextFieldInvoker(Modifier modifier2, String str, boolean enabled, ShortcutAssignment assignment, ScrollState uiState, boolean selected, List options, Pair value, String placeholder, Function1 onChange, Function1 onFocus, Function1 onDone, Function0 leading, Function0 trailing, Function2 content, int flags, int flags2) {
        this.modifier = modifier2;
        this.label = str;
        this.enabled = enabled;
        this.state = assignment;
        this.typography = uiState;
        this.selected = selected;
        this.options = options;
        this.value = value;
        this.placeholder = placeholder;
        this.onChange = onChange;
        this.onFocus = onFocus;
        this.onDone = onDone;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int compositionLocalMapOf = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int compositionLocalMapOf2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // label and placeholder are both Strings, onChange, onFocus and onDone all Function1, and
        // leading and trailing both Function0. Any reordering within those groups would compile
        // but bind text or handlers to the wrong slots.
        ExperienceEditorScreen.ExperienceEditor(modifier, label, enabled, state, typography, selected, options, value, placeholder, onChange, onFocus, onDone, leading, trailing, content, composer, compositionLocalMapOf, compositionLocalMapOf2);
        return Unit.INSTANCE;
    }
}
