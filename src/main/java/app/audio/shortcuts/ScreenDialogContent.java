/*
 * Holds eleven values for ShortcutScreens.shortcutContent plus two int flag words, all fixed at
 * construction. invoke replays them with whatever Composer Compose passes in.
 */
package app.audio.shortcuts;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Recomposition callback that redraws shortcutContent with the same captured arguments every time.
 */
public final class ScreenDialogContent implements kotlin.jvm.functions.Function2 {
    public final ScreenEvent actions;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final boolean readOnly;
    public final boolean showEmpty;
    public final boolean showError;
    public final boolean showLoading;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    /**
     * titleRes and messageRes are not read as resources here. invoke passes them through
     * updateChangedFlags as shortcutContent's two changed-flag words.
     */
    public final int titleRes;
    public final int messageRes;

    /**
     * Parameter order differs from field order. The ScreenEvent comes eighth, after the title and
     * six booleans, and the three callbacks follow in the order onRetry, onDismiss, onConfirm.
     */
    public ScreenDialogContent(String title, boolean showLoading, boolean showError, boolean showEmpty, boolean enabled, boolean readOnly, boolean visible, ScreenEvent screenEvent, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onConfirm, int titleRes, int messageRes) {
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
        // Only the first flag word gets bit 0 forced on with | 1; messageRes is normalized but
        // passed without that bit. The Integer argument of invoke is only checked by unboxing.
        ShortcutScreens.shortcutContent(this.title, this.showLoading, this.showError, this.showEmpty, this.enabled, this.readOnly, this.visible, this.actions, this.onRetry, this.onDismiss, this.onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.titleRes | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.messageRes));
        return Unit.INSTANCE;
    }
}
