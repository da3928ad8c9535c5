package app.audio.shortcuts;

import e0.Composer;

import kotlin.jvm.functions.Function1;

import Zu.Unit;

/**
 * Recomposition callback that replays controller.ListContent with the captured state and handlers.
 */
public final class ScreenContentRenderer implements ov.m_2 {
    public final BroadcastFragment controller;
    public final BravonixViewState state;
    public final Function1 onSelect;
    public final ov.a_2 onClick;
    public final Function1 onToggle;
    public final ov.m_2 content;
    public final ov.m_2 header;
    public final ov.m_2 footer;
    public final ov.a_2 onBack;
    public final int onChange;

    public ScreenContentRenderer(BroadcastFragment broadcastFragment, BravonixViewState bravonixViewState, Function1 onSelect, ov.a_2 onClick, Function1 onToggle, ov.m_2 content, ov.m_2 header, ov.m_2 footer, ov.a_2 onBack, int onChange) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // onChange is sent with its low bit forced on, so 4 becomes 5. The incoming int is only
        // unboxed, never used.
        this.controller.ListContent(this.state, this.onSelect, this.onClick, this.onToggle, this.content, this.header, this.footer, this.onBack, composer, e0.b_2.D(this.onChange | 1));
        return Unit.INSTANCE;
    }
}
