/*
 * Captures the full argument list of one MuteFragment.showContent call so Compose can run that
 * content again with the same inputs. invoke takes the Composer from its first argument and
 * ignores the second. It rebuilds the two int change masks through
 * RecomposeScopeImplKt.updateChangedFlags and passes every stored value back in the original
 * order. Every field is final, so each rerun sees the values given at construction.
 */
package app.crosssell6;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.crosssell5.BridaNixKey;
import androidx.compose.foundation.layout.WindowInsets;
import app.settings.ui2.AssignState;
import app.touch.TouchCommand;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenInvoker implements Function2 {
    public final MuteFragment owner;
    public final boolean flag;
    public final BridaNixKey settings;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final WindowInsets resources;
    public final AssignState analytics;
    public final Function0 onCancel;
    public final Function1 onDismiss;
    public final Function0 onRetry;
    public final Function0 onSkip;
    public final Function0 onComplete;
    public final Function1 onChange;
    /**
     * First change-flag mask of the captured call. invoke ORs in 1 before updateChangedFlags, so a
     * stored 6 enters that call as 7.
     */
    public final int requestCode;
    /**
     * Second change-flag mask. invoke passes it through updateChangedFlags without setting any
     * bit.
     */
    public final int resultCode;

    public ScreenInvoker(MuteFragment owner, boolean flag, BridaNixKey settings, boolean enabled, Function0 onConfirm, WindowInsets resources, AssignState analytics, Function0 onCancel, Function1 onDismiss, Function0 onRetry, Function0 onSkip, Function0 onComplete, Function1 onChange, int requestCode, int resultCode) {
        this.owner = owner;
        this.flag = flag;
        this.settings = settings;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.resources = resources;
        this.analytics = analytics;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSkip = onSkip;
        this.onComplete = onComplete;
        this.onChange = onChange;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }

    // Re-runs the fragment's content with the captured arguments
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        MuteFragment muteFragment = this.owner;
        TouchCommand touchCommand = MuteFragment.touchCommand;
        // The low bit forces the content to recompose
        int selfCurrentRevision = RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1);
        int versionFrameCache = RecomposeScopeImplKt.updateChangedFlags(this.resultCode);
        boolean flag = this.flag;
        BridaNixKey settings = this.settings;
        boolean enabled = this.enabled;
        Function0 onConfirm = this.onConfirm;
        WindowInsets resources = this.resources;
        AssignState analytics = this.analytics;
        Function0 onCancel = this.onCancel;
        Function1 onDismiss = this.onDismiss;
        Function0 onRetry = this.onRetry;
        Function0 onSkip = this.onSkip;
        Function0 onComplete = this.onComplete;
        Function1 onChange = this.onChange;
        // Arguments must follow showContent's parameter order: the twelve captured values, then
        // the Composer, then the two rebuilt masks. Swapping the masks or two Function0 callbacks
        // would still compile but would bind the wrong values.
        muteFragment.showContent(flag, settings, enabled, onConfirm, resources, analytics, onCancel, onDismiss, onRetry, onSkip, onComplete, onChange, composer, selfCurrentRevision, versionFrameCache);
        return Unit.INSTANCE;
    }
}
