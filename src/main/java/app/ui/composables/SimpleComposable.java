/*
 * Captures one Throwables.SimpleText call (a modifier, a text, an int and an enabled flag) and
 * repeats it when invoked with a Composer. Bit 0 is forced into changedFlags on every call.
 */
package app.ui.composables;

import kotlin.Unit;

import app.function.BiFunction;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import components.Throwables;

import androidx.compose.ui.Modifier;

public final class SimpleComposable implements BiFunction {
    public final Modifier modifier;
    public final String text;
    /**
     * Passed to SimpleText as a plain argument, not through updateChangedFlags.
     */
    public final int flags;
    public final boolean enabled;
    public final int changedFlags;

    public SimpleComposable(Modifier modifier, String text, int flags, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.flags = flags;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object h) {
        Composer composer = (Composer) composerObj;
        ((Integer) h).intValue();
        // Example: a changedFlags of 0 becomes 1 before updateChangedFlags.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Throwables.SimpleText(this.modifier, this.text, this.flags, this.enabled, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
