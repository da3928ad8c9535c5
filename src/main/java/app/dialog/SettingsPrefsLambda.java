/*
 * A composable restart callback that calls BridaNixSheet.renderStateContent again with the
 * modifier, mode, two booleans, item list and callback captured at construction. It passes the
 * Composer from Compose and the captured flags, with bit 0 set through updateChangedFlags.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.listening.ListeningMode;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

public final class SettingsPrefsLambda implements Function2 {
    public final BridaNixSheet fragment;

    public final Modifier config;

    public final ListeningMode mode;

    public final boolean isEnabled;

    public final boolean isVisible;

    public final List items;

    public final Function0 callback;

    public final int flags;

    public SettingsPrefsLambda(BridaNixSheet fragment, Modifier wakeWord, ListeningMode spatialMode, boolean loading, boolean isVisible, List actions, Function0 callback, int flags) {
        this.fragment = fragment;
        this.config = wakeWord;
        this.mode = spatialMode;
        this.isEnabled = loading;
        this.isVisible = isVisible;
        this.items = actions;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object h) {
        Composer composer2 = (Composer) composer;
        ((Integer) h).intValue();
        // Example: flags 6 becomes 7 before updateChangedFlags, so bit 0 is always set in the
        // value passed down.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        BridaNixSheet oParent = fragment;
        Modifier oUri = config;
        ListeningMode oImageRes = mode;
        boolean state = isEnabled;
        boolean oIcon = isVisible;
        List actions = items;
        Function0 callback = this.callback;
        // Argument order must match renderStateContent, with the composer and the computed flags
        // at the end.
        oParent.renderStateContent(oUri, oImageRes, state, oIcon, actions, callback, composer2, changed);
        return Unit.INSTANCE;
    }
}
