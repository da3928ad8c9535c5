package app.audio.shortcuts;

import e0.Composer;

import Zu.Unit;

/**
 * Recomposition callback that redraws shortcutScreen with the same captured arguments every time.
 */
public final class ScreenDialogContent implements ov.m_2 {
    public final ScreenEvent actions;
    public final ov.a_2 onConfirm;
    public final ov.a_2 onDismiss;
    public final ov.a_2 onRetry;
    public final boolean readOnly;
    public final boolean showEmpty;
    public final boolean showError;
    public final boolean showLoading;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final int titleRes;
    public final int messageRes;

    public ScreenDialogContent(String title, boolean showLoading, boolean showError, boolean showEmpty, boolean enabled, boolean readOnly, boolean visible, ScreenEvent screenEvent, ov.a_2 onRetry, ov.a_2 onDismiss, ov.a_2 onConfirm, int titleRes, int messageRes) {
        this.title = title;
        this.showLoading = showLoading;
        this.showError = showError;
        this.showEmpty = showEmpty;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visible = visible;
        this.actions = screenEvent;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // titleRes is sent with its low bit forced on (6 becomes 7), and messageRes is sent
        // unchanged.
        ShortcutScreens.shortcutScreen(this.title, this.showLoading, this.showError, this.showEmpty, this.enabled, this.readOnly, this.visible, this.actions, this.onRetry, this.onDismiss, this.onConfirm, composer, e0.b_2.D(this.titleRes | 1), e0.b_2.D(this.messageRes));
        return Unit.INSTANCE;
    }
}
