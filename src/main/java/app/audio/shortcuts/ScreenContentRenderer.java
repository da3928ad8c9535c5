/*
 * Compose restart callback that calls the fragment's ListContent again with the captured view
 * state and seven captured lambdas. The same arguments are therefore reused on each recomposition,
 * and only the Composer changes.
 */
package app.audio.shortcuts;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ScreenContentRenderer implements kotlin.jvm.functions.Function2 {
    public final BroadcastFragment controller;
    public final BravonixViewState state;
    public final Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Function1 onToggle;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * Int flag word that invoke hands to ListContent through updateChangedFlags; unlike the other
     * fields it is not a callback.
     */
    public final int onChange;

    public ScreenContentRenderer(BroadcastFragment broadcastFragment, BravonixViewState bravonixViewState, Function1 onSelect, kotlin.jvm.functions.Function0 onClick, Function1 onToggle, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function0 onBack, int onChange) {
        this.controller = broadcastFragment;
        this.state = bravonixViewState;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onToggle = onToggle;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.onBack = onBack;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed only as an Integer type check. Its value is unused,
        // because the stored flag word takes its place.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0, which in Compose's changed-flag encoding makes ListContent run its
        // body instead of skipping on equal arguments. updateChangedFlags then normalizes the word
        // for the restarted call.
        this.controller.ListContent(this.state, this.onSelect, this.onClick, this.onToggle, this.content, this.header, this.footer, this.onBack, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.onChange | 1));
        return Unit.INSTANCE;
    }
}
