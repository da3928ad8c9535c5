/*
 * Compose restart callback that re-runs the fragment's BroadcastContent with a captured
 * BravonixViewState, ten captured lambdas and two flag words. Each recomposition of that scope
 * repeats the original call with a new Composer.
 */
package app.audio.shortcuts;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ScreenFooterRenderer implements kotlin.jvm.functions.Function2 {
    public final BroadcastFragment controller;
    public final BravonixViewState state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onSubmit;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function0 onClose;
    /**
     * titleRes and messageRes carry BroadcastContent's two changed-flag words; nothing in this
     * class looks them up as resources.
     */
    public final int titleRes;
    public final int messageRes;

    /**
     * Arguments are stored unchanged, in the order invoke passes them to BroadcastContent.
     * Reordering one side without the other would hand callbacks to the wrong parameters.
     */
    public ScreenFooterRenderer(BroadcastFragment broadcastFragment, BravonixViewState bravonixViewState, kotlin.jvm.functions.Function0 onClick, Function1 onChange, Function1 onSelect, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function0 onClose, int titleRes, int messageRes) {
        this.controller = broadcastFragment;
        this.state = bravonixViewState;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onSubmit = onSubmit;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.onClose = onClose;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // titleRes | 1 sets bit 0, Compose's force bit, so BroadcastContent runs its body instead
        // of skipping; messageRes is passed without it. The Integer argument from the runtime is
        // discarded in favour of these captured words.
        this.controller.BroadcastContent(this.state, this.onClick, this.onChange, this.onSelect, this.onBack, this.onRefresh, this.onSubmit, this.content, this.header, this.footer, this.onClose, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.titleRes | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.messageRes));
        return Unit.INSTANCE;
    }
}
