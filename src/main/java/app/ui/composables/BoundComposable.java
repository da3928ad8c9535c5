/*
 * Captures the arguments of one Throwables.BoundButton call and repeats that call when invoked
 * with a Composer. Bit 0 is forced into changedFlags on every call.
 */
package app.ui.composables;

import kotlin.Unit;

import app.function.BiFunction;

import app.function.Supplier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import components.Throwables;

import androidx.compose.ui.Modifier;

public final class BoundComposable implements BiFunction {
    public final BiFunction content;
    public final Modifier modifier;
    public final Supplier onClick;
    public final int flags;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * Parameters are listed in BoundButton's order, with flags and enabled between modifier and
     * content.
     */
    public BoundComposable(Modifier modifier, int flags, boolean enabled, BiFunction content, Supplier onClick, int changedFlags) {
        this.modifier = modifier;
        this.flags = flags;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object h) {
        Composer composer = (Composer) composerObj;
        ((Integer) h).intValue();
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BiFunction contentFunction = this.content;
        Supplier clickAction = this.onClick;
        // flags is passed as a plain value, not through updateChangedFlags; the changed word is
        // the only flag argument here.
        Throwables.BoundButton(this.modifier, this.flags, this.enabled, contentFunction, clickAction, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
