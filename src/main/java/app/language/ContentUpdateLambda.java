/*
 * Restart block for ComposeDialogFragment.showContent. It keeps every argument of one showContent
 * call together with three changed masks. When invoked with a composer, it repeats that call with
 * the same values. The Integer it receives is unboxed but not used; only the stored masks feed the
 * call. All fields are final and set once, so each instance replays exactly one snapshot of the
 * screen state.
 */
package app.language;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.function.BiFunction;
import app.function.Supplier;

import app.bridanix.config.BridaNixConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentUpdateLambda implements BiFunction {
    public final boolean isEnabled;
    public final BridaNixConfig bridaNixConfig;
    public final boolean isCompact;
    public final List languages;
    public final boolean showHeader;
    public final boolean isPlaying;
    public final boolean showFooter;
    public final boolean isError;
    public final List items;
    public final boolean isExpanded;
    public final boolean isVisible;
    public final boolean isLoading;
    public final boolean isFocused;
    public final Function1 onLanguageSelected;
    public final Supplier onOpen;
    public final Supplier onClose;
    public final Supplier onRetry;
    public final Supplier onDismiss;
    public final Supplier onSubmit;
    public final Function1 onVoiceIdSelected;
    public final Function1 onItemSelected;
    public final Supplier onBack;
    public final Supplier onConfirm;
    public final Supplier onCancel;
    public final ComposeDialogFragment screen;
    /**
     * These are the three changed masks from the original showContent call. They are not read
     * directly; each is converted through updateChangedFlags in invoke.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * The parameter order differs from the field declaration order but matches showContent's
     * argument order, which invoke relies on. The callback names here only label positions:
     * ScreenComposeLambda passes its onBodyScrolled handler in the slot stored as
     * onLanguageSelected.
     */
    public ContentUpdateLambda(ComposeDialogFragment screen, List items, boolean showHeader, boolean showFooter, boolean isExpanded, boolean isLoading, boolean isEnabled, BridaNixConfig bridaNixConfig, boolean isCompact, List languages, boolean isPlaying, boolean isError, boolean isVisible, boolean isFocused, Function1 onLanguageSelected, Supplier onOpen, Supplier onClose, Supplier onRetry, Supplier onDismiss, Supplier onSubmit, Function1 onVoiceIdSelected, Function1 onItemSelected, Supplier onBack, Supplier onConfirm, Supplier onCancel, int flagsA, int flagsB, int flagsC) {
        this.screen = screen;
        this.items = items;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.bridaNixConfig = bridaNixConfig;
        this.isCompact = isCompact;
        this.languages = languages;
        this.isPlaying = isPlaying;
        this.isError = isError;
        this.isVisible = isVisible;
        this.isFocused = isFocused;
        this.onLanguageSelected = onLanguageSelected;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onVoiceIdSelected = onVoiceIdSelected;
        this.onItemSelected = onItemSelected;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the first mask only, so a stored flagsA of 4 reaches updateChangedFlags
        // as 5. flagsB and flagsC are converted without that change.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flagsC);
        // This argument order must stay in step with showContent's parameter list. Most of the
        // middle values are booleans of one type, so a swapped pair would still compile and would
        // pass the wrong state to the screen.
        this.screen.showContent(this.items, this.showHeader, this.showFooter, this.isExpanded, this.isLoading, this.isEnabled, this.bridaNixConfig, this.isCompact, this.languages, this.isPlaying, this.isError, this.isVisible, this.isFocused, this.onLanguageSelected, this.onOpen, this.onClose, this.onRetry, this.onDismiss, this.onSubmit, this.onVoiceIdSelected, this.onItemSelected, this.onBack, this.onConfirm, this.onCancel, composer, changedFlags, changedFlags2, changedFlags3);
        return Unit.INSTANCE;
    }
}
