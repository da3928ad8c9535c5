package app.audio.shortcuts;

import e0.Composer;

import kotlin.jvm.functions.Function1;

import Zu.Unit;

/**
 * Recomposition callback that replays controller.BroadcastContent with the captured state and
 * eleven handlers.
 */
public final class ScreenFooterRenderer implements ov.m_2 {
    public final BroadcastFragment controller;
    public final BravonixViewState state;
    public final ov.a_2 onClick;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final ov.a_2 onBack;
    public final ov.a_2 onRefresh;
    public final ov.a_2 onSubmit;
    public final ov.m_2 content;
    public final ov.m_2 header;
    public final ov.m_2 footer;
    public final ov.a_2 onClose;
    public final int titleRes;
    public final int messageRes;

    public ScreenFooterRenderer(BroadcastFragment broadcastFragment, BravonixViewState bravonixViewState, ov.a_2 onClick, Function1 onChange, Function1 onSelect, ov.a_2 onBack, ov.a_2 onRefresh, ov.a_2 onSubmit, ov.m_2 content, ov.m_2 header, ov.m_2 footer, ov.a_2 onClose, int titleRes, int messageRes) {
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
        // titleRes is sent with its low bit forced on and messageRes unchanged. For 2 and 0, the
        // call receives 3 and 0.
        this.controller.BroadcastContent(this.state, this.onClick, this.onChange, this.onSelect, this.onBack, this.onRefresh, this.onSubmit, this.content, this.header, this.footer, this.onClose, composer, e0.b_2.D(this.titleRes | 1), e0.b_2.D(this.messageRes));
        return Unit.INSTANCE;
    }
}
